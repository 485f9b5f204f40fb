/*
 * Turns a user or a pending request into display data for a "buying for" list, plus add-button and
 * footer snippets, and keeps mutable state for that flow in its fields. buildChildBuyingFor wraps
 * request data in a User and hands it to buildBuyingForItem with relation "child_user". The
 * relation decides whether the call-to-action becomes the right button or the bottom button.
 * toAddButtonSnippet also remembers the last item it converted in buyingForItem.
 */
package app.booking.buyingfor

import com.elnenor.fitsosports.buyMembership.data.User
import com.elnenor.fitsosports.buyMembership.planSelection.data.ProductDetails
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.PreferredCenterData
import com.elnenor.uikit.data.RequestUserData
import com.elnenor.uikit.data.button.ButtonData
import com.elnenor.uikit.data.text.TextData
import com.elnenor.uikit.organisms.snippets.footer.FooterSnippetType2Data
import com.elnenor.uikit.snippets.AddButtonSnippetData
import com.elnenor.uikit.snippets.BuyingForItemData
import com.elnenor.uikit.utils.rv.data.ButtonItems

class BuyingForBuilder {
    val isNewFlow = true

    var index = 0
    /**
     * Overwritten by each call to toAddButtonSnippet with a non-null item; a null call leaves it
     * as it was.
     */
    var buyingForItem: BuyingForItemData? = null

    var step = 1
    var relation: String? = null
    var memberName: String? = null
    var selectedAge: Int = 0
    var displayAge: String? = null
    var requestUser: RequestUserData? = null

    val preferredCenters = hashMapOf<Int, PreferredCenterData?>()
    val productDetails = hashMapOf<Int, ProductDetails>()

    var requestUsers = hashMapOf<Int, RequestUserData>()

    /**
     * The title keeps its text but its color is always replaced with ColorData("red", "500");
     * subtitle and icon are passed through unchanged.
     */
    fun toAddButtonSnippet(buyingForItemData: BuyingForItemData?): AddButtonSnippetData? {
        if (buyingForItemData == null) return null
        buyingForItem = buyingForItemData
        return AddButtonSnippetData(
            TextData(buyingForItemData.titleData?.text, ColorData("red", "500")),
            buyingForItemData.subtitleData,
            buyingForItemData.iconData
        )
    }

    /**
     * A single button becomes a one-element button list; null input yields null.
     */
    fun toFooterSnippet(buyingForItemData: ButtonData?): FooterSnippetType2Data? {
        if (buyingForItemData == null) return null
        return FooterSnippetType2Data(
            ButtonItems().apply {
                buttonList = arrayListOf(buyingForItemData)
            }
        )
    }

    /**
     * Only the exact string "myself" sends edit_cta to rightButton; any other relation, including
     * an explicit null, sends it to bottomButton. The chosen button is changed in place to type
     * "text", so the caller's object is modified.
     */
    fun buildBuyingForItem(
        user: User?,
        edit_cta: ButtonData?,
        relation: String? = "myself",
        selectable: Boolean? = false,
        productDetails: ProductDetails? = null
    ): BuyingForItemData? {
        if (user == null) return null
        val edit_cta_data: ButtonData? = if (relation == "myself") edit_cta else null
        val add_cta_data: ButtonData? = if (relation != "myself") edit_cta else null
        // Phone "123" with age text "25 yrs" gives "123 • 25 yrs"; with no phone it gives just "25
        // yrs".
        var subtitleOne = user.phone
        user.displayAgeText?.let {
            subtitleOne = if (subtitleOne.isNullOrEmpty()) it else "$subtitleOne \u2022 $it"
        }

        // "duration • price" when both are known, otherwise whichever one is known
        var subtitleTwo: String? = productDetails?.duration?.text ?: user.productDetails?.duration?.text
        // Duration and price are looked up separately, each from the argument first and then from
        // the user. For example, duration "3 months" with no price gives "3 months"; no duration
        // gives the price alone; neither gives null.
        subtitleTwo = subtitleTwo?.let {
            val priceText = productDetails?.price?.text ?: user.productDetails?.price?.text
            if (priceText == null) it else "$it \u2022 $priceText"
        } ?: (productDetails?.price?.text ?: user.productDetails?.price?.text)

        // A null userId yields the string "null" for the second argument.
        return BuyingForItemData(
            user.userId,
            user.userId.toString(),
            titleData = TextData(user.name),
            subtitleData = TextData(subtitleOne),
            subtitle2Data = TextData(subtitleTwo),
            rightButton = if (edit_cta_data != null) {
                edit_cta_data.apply { type = "text" }
            } else null,
            bottomButton = if (add_cta_data != null) {
                add_cta_data.apply { type = "text" }
            } else null,
            isSelectableData = selectable,
        )
    }

    fun buildChildBuyingFor(
        requestUserData: RequestUserData?,
        id: Int?,
        productDetails: ProductDetails? = null
    ): BuyingForItemData? {
        // The request's age is passed as the user's age.
        val user = User(
            name = requestUserData?.name,
            age = requestUserData?.age,
            phone = requestUserData?.phone,
            startDate = requestUserData?.planStartDate,
            productStartDate = requestUserData?.productStartDate,
            userId = id,
        )
        if (requestUserData == null) {
            return null
        }
        // The relation is "child_user", so the fresh Edit button lands in bottomButton, not rightButton.
        // The item is always selectable.
        return buildBuyingForItem(
            user,
            edit_cta = ButtonData().apply {
                // A new button is built on each call, so setting its type inside
                // buildBuyingForItem never touches a shared object.
                this.text = "Edit"
                type = "text"
            },
            "child_user",
            true,
            productDetails = productDetails
        )
    }
}
