package app.offers

import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion

/**
 * One entry of a multi-type list: the view type its adapter picks a holder by, the objects the
 * holder shows and the grid span it takes. Sections that need more (a title, typed items) extend it.
 */
open class OfferListItem(
    open val items: List<Any?>? = null,
    open val type: Int = 0,
    val span: Int = 1,
) {
    open val title: String? = null
    var subTitle: String? = null

    constructor(type: Int, items: List<Any?>?) : this(items, type)

    constructor(type: Int, subTitle: String?, items: List<Any?>?) : this(items, type) {
        this.subTitle = subTitle
    }

    val data: List<Any?>? get() = items
    val entities: List<Any?>? get() = items
    open val offers: List<Any?>? get() = items
    val viewType: Int get() = type
    @Suppress("UNCHECKED_CAST")
    val questions: List<SurveyQuestion>? get() = items as List<SurveyQuestion>?

    fun items(): List<Any?>? = items
    fun entities(): List<Any?>? = items
    fun childItems(): List<Any?>? = items
    fun viewType(): Int = type
    fun itemType(): Int = type
}
