// Stand-in for the cash register's integration library (ru.evotor.framework): a change of the receipt's extra.
package ru.evotor.framework.core.action.event.receipt.changes.receipt

import org.json.JSONObject

/** The cash register stores extra.toString() as the receipt's header.extra. */
data class SetExtra(val extra: JSONObject)
