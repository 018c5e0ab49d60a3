/*
 * Maps a numeric error code, given as a string, to one of a fixed set of error kinds. Each kind
 * carries a Russian message meant for the user, and several codes can share one kind.
 */
package ru.renmevia.socpayment.utils

enum class ERRORS(val message: String) {
    SYSTEM_ERROR("Извините, возникла системная ошибка. Проверьте, что у Вас установлена последняя\n" +
            " версия приложения и повторите запрос позже"),
    CARD_NOT_FOUND("Проверьте, что данная карта подключена к службе социального процессинга"),
    LOW_BALANCE("Извините, на счете Вашего социального сертификата недостаточно средств.\n" +
            " Удалите некоторые товары из корзины для оплаты социальным сертификатом"),
    BLACK_LIST_NOT_EMPTY("Уберите из корзины товары, не участвующие в социальной программе"),
    CERT_IS_MISSING("У владельца социального сертификата нет льгот на приобретаемые товары,\n" +
            " удалите товары без льготы и попробуйте еще раз"),
    NOT_AVALIABLE("Удалите товары из корзины, недоступные для реализации по социальной программе"),
    NO_MERCHANT_ID("Магазин не зарегестрирован в системе. Обратитесь к администратору"),
    /**
     * NO_MERCHANT_ID and NO_POI_ID carry the same text, so the user sees one message for both;
     * only the enum value tells them apart.
     */
    NO_POI_ID("Магазин не зарегестрирован в системе. Обратитесь к администратору"),
    NOT_AVALIABLE_IN_SOCPAYMENT("Удалите товары из корзины, недоступные для реализации по социальной программе"),
    UNKNOWN("Возникла неизвестная ошибка. Повторите запрос позже")
}

/**
 * Branches are tried top to bottom. Null, an empty string or "0" gives UNKNOWN, a listed code
 * gives its kind, and any other number gives SYSTEM_ERROR; for example "245" gives LOW_BALANCE and
 * "999" gives SYSTEM_ERROR. A string that is not a plain integer, such as " 210", makes toInt
 * throw NumberFormatException instead of reaching else.
 */
fun mapError(errorCode: String?): ERRORS =
    when {
        errorCode == null || errorCode == "" -> ERRORS.UNKNOWN
        errorCode.toInt() in intArrayOf(204, 206) -> ERRORS.NO_MERCHANT_ID
        errorCode.toInt() in intArrayOf(207) -> ERRORS.NO_POI_ID
        errorCode.toInt() in intArrayOf(210) -> ERRORS.CARD_NOT_FOUND
        errorCode.toInt() in intArrayOf(214) -> ERRORS.BLACK_LIST_NOT_EMPTY
        errorCode.toInt() in intArrayOf(242) -> ERRORS.NOT_AVALIABLE
        errorCode.toInt() in intArrayOf(248) -> ERRORS.NOT_AVALIABLE_IN_SOCPAYMENT
        errorCode.toInt() in intArrayOf(256) -> ERRORS.CERT_IS_MISSING
        errorCode.toInt() in intArrayOf(263, 257, 245, 217, 259, 270, 271) -> ERRORS.LOW_BALANCE
        errorCode.toInt() in intArrayOf(0) -> ERRORS.UNKNOWN
        else -> ERRORS.SYSTEM_ERROR
    }
