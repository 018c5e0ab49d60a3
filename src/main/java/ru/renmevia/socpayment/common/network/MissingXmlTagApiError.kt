/*
 * ApiError with the MISSING_XML_TAG code, naming the absent tag in its message.
 */
package ru.renmevia.socpayment.common.network

data class MissingXmlTagApiError(val tagName: String) : ApiError(
    ApiErrorCodes.MISSING_XML_TAG.value,
    "Unable to parse business response. Missing xml tag: $tagName"
)
