package ru.renmevia.socpayment.common.models

/**
 * Описание позиции корзины
 *
 * @property title наименование товара
 * @property code штрихкод товара
 * @property units единица измерения количества товара - [Measure]
 * @property count количество товара
 * @property unitPrice цена за единицу товара
 * @property amount итоговая цена по позиции
 * @property amountAuth сумма авторизаций (блокировка)
 * @property amountCard сумма оплаченных по карте
 * @property amountCash сумма оплаченных наличными
 * @property certCut список фискальных документов + cумма чека на собес
 * @property cardCut список фискальных документов + cумма чека на карту
 * @property cashCut список фискальных документов + cумма чека на наличные
 * @property isWithCode флаг для обработки нераспознанных кодов, если не нужно тэг 1162, то true
 * @property truCode код вида товаров
 **/
data class BasketItem(
    val title: String, // наименование товара
    var code: String, // штрихкод товара
    var units: Measure? = null, // единица измерения количества товара - [Measure]
    var count: Float? = null, // количество товара
    var unitPrice: Double? = null, // цена за единицу товара
    var amount: Double, // итоговая цена по позиции
    var amountAuth: Double = .0, // сумма авторизаций (блокировка)
    var amountCard: Double = .0, // сумма оплаченных по карте
    var amountCash: Double = .0, // сумма оплаченных наличными
    var certCut: AmountCut? = null, // список фискальных документов + cумма чека на собес
    var cardCut: AmountCut? = null, // список фискальных документов + cумма чека на карту
    var cashCut: AmountCut? = null, // список фискальных документов + cумма чека на наличные
    var isInWhiteList: Boolean = false, // позиция есть в белом списке
    var isWithCode: Boolean = true, // флаг для обработки нераспознанных кодов, если не нужно тэг 1162, то true
    var truCode: String? = null, // код вида товаров
)
