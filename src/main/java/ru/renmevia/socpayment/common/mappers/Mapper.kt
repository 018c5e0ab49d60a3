/*
 * Common contract for one-way conversions, which may throw MissingXmlTagApiError.
 */
package ru.renmevia.socpayment.common.mappers

import ru.renmevia.socpayment.common.network.MissingXmlTagApiError

interface Mapper<in I, out O>
{
  @Throws(MissingXmlTagApiError::class)
  fun map(from: I): O
}
