/*
 * Plan data parsed from JSON; its content lists named features, each marked as supported or not.
 */
package com.ralvovio.presentation.bean

data class Plan(val name: String, val price: Double, val month: Int, val content: List<Malio.Info.Item.Feature>)

class Malio {
    class Info {
        class Item {
            data class Feature(val name: String, val support: Boolean)
        }
    }
}
