/*
 * Groups certificate items under a title for an expandable list, adding a mutable isExpand flag
 * that starts false.
 */
package ru.renmevia.socpayment.models

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class CertificateGroup(title: String,
                       items: List<CertificateItem>,
                       var isExpand: Boolean = false
)
    : ExpandableGroup<CertificateItem>(title, items){

}
