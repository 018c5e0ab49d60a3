/*
 * Finds string resource ids by numeric code through reflection over R.string, reading resources
 * named title_<code> and msg_<code>.
 */
package ru.renmevia.socpayment.utils

import ru.renmevia.socpayment.R

object MessageIdProvider {

    data class Message(
        val descriptionId: Int,
        val messageOnTerminalId: Int
    )

    /**
     * This is built once, on first use of the object; grouping by name gives a list for each name,
     * and the first entry is read.
     */
    val fields =
        R.string::class.java.declaredFields
            .groupBy { it.name }

    /**
     * Codes above 90000 with isAuth read the auth_ variants instead. A missing msg falls back to
     * the title id, and an unknown code gives the title_200/msg_200 pair; if auth_title_<code> is
     * missing, titleId!! throws.
     */
    fun getMessageIds(code: Int, isAuth: Boolean = false): Message {
        if (fields.containsKey("title_$code")) {

            var titleId = fields["title_$code"]?.get(0)?.getInt(null)
            var messageId = fields["msg_$code"]?.get(0)?.getInt(null)

            if (code > 90_000 && isAuth) {
                titleId = fields["auth_title_$code"]?.get(0)?.getInt(null)
                messageId = fields["auth_msg_$code"]?.get(0)?.getInt(null)
            }

            return Message(
                descriptionId = titleId!!,
                messageOnTerminalId = messageId ?: titleId
            )
        }

        return Message(descriptionId = R.string.title_200, messageOnTerminalId = R.string.msg_200)
    }
}
