package com.garlanix.tg.teacher.ui.live.model

import java.io.Serializable

/**
 * Students picked for a live dynamic, keyed by the picker's group id as a string.
 */
class PublicDynamicHelperModel : Serializable {
	var hashMap: HashMap<String, List<Int>> = HashMap()

	/**
	 * Every picked id once, in group order.
	 */
	fun getChildIdArr(): List<Int> {
		val ids = LinkedHashSet<Int>()
		for (list in hashMap.values) {
			ids.addAll(list)
		}
		return ArrayList(ids)
	}
}
