/*
 * Shows a bottom-sheet picker where the user chooses one attribute from each specification group
 * of a product, then hands the chosen key, order and quantity to the onSelect callback. Attribute
 * views are built from sku.specifications, tagged with their group id and attribute, and
 * registered in maps so clicks can toggle selection and show no-stock markers. Every click resets
 * the resolved order, records the pick for its group, and once each group has a pick the selection
 * is resolved. Deposit mode builds the order locally, while normal mode asks the server for
 * inventory and price and drops stale replies by token.
 */
package com.talsavan.daily.baitao.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.analytics.AnalyticsTracker
import com.talsavan.daily.baitao.base.ToastUtils
import com.talsavan.daily.baitao.base.requestSimple
import com.talsavan.daily.baitao.base.toProductMap
import com.talsavan.daily.baitao.binding.FrameItemBinding
import com.talsavan.daily.baitao.binding.SkuSimpleItemBinding
import com.talsavan.daily.baitao.binding.TicketDetailBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.entity.SkuAttrs
import com.talsavan.daily.baitao.entity.SkuInfo
import com.talsavan.daily.baitao.helper.ViewHelper
import com.talsavan.daily.baitao.http.ApiClient
import com.talsavan.daily.baitao.http.ImageLoader
import com.talsavan.daily.baitao.show.PhotoActivity
import com.talsavan.daily.baitao.util.DisplayUtils
import com.talsavan.daily.baitao.view.FlowLayout
import kotlinx.coroutines.launch

/**
 * Takes the product, whether it is bought by deposit, and a callback that receives the resolved
 * key, order and quantity when the user pays.
 */
class SkuBuyDialog(
    val sku: Sku,
    private val deposit: Boolean,
    val onSelect: (skuKey: String, SkuInfo, quantity: Int) -> Unit
) : DialogFragment() {

    /**
     * Set in onCreateView, so every UI update goes through a null check.
     */
    private var binding: TicketDetailBinding? = null
    /**
     * Holds the product id joined with attribute ids in deposit mode, or the server's skuId
     * otherwise; reset to empty on each click.
     */
    private var skuKey = ""
    /**
     * Maps a group id to all item views of that group, so a click can mark one view selected and
     * its siblings unselected.
     */
    private val skuViewsById = LinkedHashMap<String, MutableList<View>>()
    /**
     * Maps an attribute id to the marker view shown when the selection it belongs to has no stock.
     */
    private val noInventoryViews = LinkedHashMap<String, View>()
    /**
     * Stays null until a full selection is resolved; paying does nothing but log while it is null.
     */
    private var selectedOrder: SkuInfo? = null
    /**
     * Keyed by group id, so a new click in a group replaces that group's earlier pick while picks
     * in other groups remain.
     */
    private val selectedSkus = linkedMapOf<String, SkuAttrs>()
    /**
     * Upper bound for quantity, set only from server inventory in bindOrder.
     */
    private var maxQuantity = 0L
    private var quantity = 1
    /**
     * Bumped on every click; a pending inventory query compares its captured copy to this value to
     * detect that it is stale.
     */
    private var queryToken = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TicketDetailBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Transparent background, full width, pinned to the bottom with the animation style
        // applied.
        dialog?.window?.let {
            with(it) {
                setBackgroundDrawable(ColorDrawable())
                val params = attributes
                params.windowAnimations = R.style.AnimateDialog
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM
                attributes = params
            }
        }
        dialog?.setCanceledOnTouchOutside(true)
        renderSkuGroups()
        binding?.let { b ->
            ImageLoader.load(b.avatar, sku.productPhotoUrl, R.drawable.load_default)
            // The avatar's tag carries the URL shown, which onPhotoClick reads; handleSelectSku
            // replaces it with the chosen attribute's photo.
            b.avatar.tag = sku.productPhotoUrl
            b.avatar.setOnClickListener { onPhotoClick(b, it) }

            b.nameText.text = getString(R.string.rs, ViewHelper.formatPrice(sku.price))
            if (isDeposit()) {
                b.descText.text = sku.snapUpPriceText
                b.roadHistoryText.text = getString(R.string.order_order, getString(R.string.paid, sku.depositText))
                AnalyticsTracker.logEvent("pur_sku_dia_deposit_show", toProductMap(sku))
            } else {
                b.descText.text = ViewHelper.formatPrice(sku.discountPrice)
                b.roadHistoryText.setText(R.string.go_purchase)
                AnalyticsTracker.logEvent("pur_sku_dia_normal_show", toProductMap(sku))
            }

            val scrollViewParams = b.scrollView.layoutParams as ConstraintLayout.LayoutParams
            // Caps the scroll area at 60% of screen height, e.g. a 2000 px screen allows at most
            // 1200 px.
            scrollViewParams.matchConstraintMaxHeight =
                (resources.displayMetrics.heightPixels * 0.6f).toInt()
            b.scrollView.layoutParams = scrollViewParams
            // Pay and quantity buttons stay disabled until a selection is resolved.
            b.roadHistoryText.isEnabled = false
            b.beadRoadText.isEnabled = false
            b.conservativeText.isEnabled = false
            b.icon.setOnClickListener { onCloseClick(it) }
            b.beadRoadText.setOnClickListener { onIncreaseClick(b, it) }
            b.conservativeText.setOnClickListener { onDecreaseClick(b, it) }
            b.roadHistoryText.setOnClickListener { onPayClick(it) }
        }
    }

    fun isDeposit(): Boolean {
        return deposit
    }

    /**
     * Adds a title for each group, followed by its attribute items when the group has any.
     */
    private fun renderSkuGroups() {
        binding?.let { b ->
            b.container.removeAllViews()
            sku.specifications?.forEach { group ->
                b.container.addView(createTitleView(group.name ?: ""))
                val attrs = group.attrs
                if (!attrs.isNullOrEmpty()) {
                    b.container.addView(createSkuItemsLayout(group.id, attrs))
                }
            }
        }
    }

    private fun createTitleView(text: String): TextView {
        return TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.BLACK)
            this.text = text
            setPadding(0, DisplayUtils.dipToPx(10f), 0, 0)
        }
    }

    /**
     * Builds one group's items, each tagged with the group id and its SkuAttrs so onSkuItemClick
     * can recover both.
     */
    private fun createSkuItemsLayout(skuId: String, skus: List<SkuAttrs>): FlowLayout {
        val flowLayout = FlowLayout(requireContext()).apply {
            val p = DisplayUtils.dipToPx(10f)
            setPadding(0, p, 0, p)
        }
        // Items without any photo use the plain text layout
        val useSimpleSkuItem = skus.none { !it.photoUrl.isNullOrBlank() }
        if (useSimpleSkuItem) {
            flowLayout.itemSpacing = DisplayUtils.dipToPx(15f)
            flowLayout.lineSpacing = DisplayUtils.dipToPx(10f)
            skus.forEach { sku ->
                val simpleBinding = SkuSimpleItemBinding.inflate(
                    LayoutInflater.from(context),
                    flowLayout,
                    false
                )
                simpleBinding.skuText.text = sku.attrName
                flowLayout.addView(simpleBinding.root)
                simpleBinding.root.setOnClickListener(skuClickListener)
                simpleBinding.root.setTag(R.id.tag_sku_id, skuId)
                simpleBinding.root.setTag(R.id.tag_sku_key, sku)
                skuViewsById.getOrPut(skuId) { mutableListOf() }.add(simpleBinding.root)
                noInventoryViews[sku.getAttrId()] = simpleBinding.noInventory
            }
        } else {
            flowLayout.itemSpacing = DisplayUtils.dipToPx(10f)
            flowLayout.lineSpacing = DisplayUtils.dipToPx(5f)
            skus.forEach { sku ->
                val binding =
                    FrameItemBinding.inflate(LayoutInflater.from(context), flowLayout, false)
                binding.primaryText.text = sku.attrName
                ImageLoader.load(binding.iconImage, sku.photoUrl, R.drawable.load_default)
                flowLayout.addView(binding.root)
                binding.root.setOnClickListener(skuClickListener)
                binding.root.setTag(R.id.tag_sku_id, skuId)
                binding.root.setTag(R.id.tag_sku_key, sku)
                skuViewsById.getOrPut(skuId) { mutableListOf() }.add(binding.root)
                noInventoryViews[sku.getAttrId()] = binding.secondaryText
            }
        }
        return flowLayout
    }

    /**
     * Does nothing until the number of picked groups equals the number of specification groups;
     * with colour and size groups, picking only a colour returns early.
     */
    private fun handleSelectSku() {
        val count = selectedSkus.size
        val specifications = sku.specifications
        if (specifications != null && count == specifications.size) {
            // Sorting by attribute id makes the key independent of the order groups were clicked,
            // e.g. ids 3 and 7 give "3_7" either way.
            val selected = selectedSkus.values.sortedWith(SkuIdComparator())
            val skuIdConcat = selected.joinToString("_") { it.getAttrId() }
            val skuNameConcat = selected.joinToString(" ") { it.attrName ?: "" }
            // Uses the first non-blank photo in click order, falling back to the product photo
            // below.
            val skuPhoto = selectedSkus.values
                .map { it.photoUrl }
                .firstOrNull { !it.isNullOrBlank() }
            binding?.let { b ->
                val url = if (skuPhoto.isNullOrBlank()) sku.productPhotoUrl else skuPhoto
                ImageLoader.load(b.avatar, url, R.drawable.load_default)
                b.avatar.tag = url
            }
            // Deposit mode skips the server: the key is product id plus ids, e.g. "p1-3_7", and
            // only the pay button is enabled.
            if (deposit) {
                skuKey = sku.getProductId() + "-" + skuIdConcat
                selectedOrder = SkuInfo().apply {
                    id = skuKey
                    price = sku.price
                    discountPrice = sku.discountPrice
                    snapUpPrice = sku.snapUpPrice
                    skuAttrNameConcat = skuNameConcat
                    this.skuPhoto = skuPhoto
                }
                binding?.roadHistoryText?.isEnabled = true
            } else {
                // The token captured here goes stale if another click happens before the reply;
                // isAdded guards against a dialog already dismissed.
                val token = queryToken
                activity?.lifecycleScope?.launch {
                    val order = querySkuInventory(skuIdConcat)
                    if (token != queryToken || !isAdded) return@launch
                    // A null reply or zero inventory marks the picks as out of stock instead of
                    // binding them.
                    if (order != null && order.inventory > 0) {
                        order.skuAttrNameConcat = skuNameConcat
                        order.skuPhoto = skuPhoto
                        bindOrder(order)
                    } else {
                        resetSelection()
                    }
                }
            }
        }
    }

    /**
     * Shows the no-stock marker on each currently picked attribute, disables the buttons and
     * restores the product's default prices and quantity, while the picks themselves stay
     * recorded.
     */
    private fun resetSelection() {
        selectedSkus.values.forEach { sku ->
            noInventoryViews[sku.getAttrId()]?.visibility = View.VISIBLE
        }
        binding?.let {
            it.roadHistoryText.isEnabled = false
            it.beadRoadText.isEnabled = false
            it.conservativeText.isEnabled = false
            quantity = 1
            it.bigRoadText.text = "1"

            it.descText.text = ViewHelper.formatPrice(sku.discountPrice)
            it.nameText.text = getString(R.string.rs, ViewHelper.formatPrice(sku.price))
        }
    }

    private val skuClickListener = View.OnClickListener { onSkuItemClick(it) }

    private fun onSkuItemClick(view: View) {
        // Runs before the pick is recorded so any pending inventory query for the old selection is
        // ignored.
        clearSelection()
        val skuId = view.getTag(R.id.tag_sku_id) as? String ?: return
        // Only views of the clicked group change selection state; other groups keep theirs.
        skuViewsById[skuId]?.forEach { skuView ->
            if (skuView == view) {
                skuView.isSelected = true
                // An item without its attribute tag is skipped rather than ending the click.
                val sku = view.getTag(R.id.tag_sku_key) as? SkuAttrs ?: return@forEach
                selectedSkus[skuId] = sku
                handleSelectSku()
            } else {
                skuView.isSelected = false
            }
        }
    }

    private fun onPhotoClick(b: TicketDetailBinding, view: View) {
        // Opens the photo viewer with the currently shown image as its only entry.
        PhotoActivity.start(context, arrayOf(b.avatar.tag as String), 0)
    }

    private fun onCloseClick(view: View) {
        if (isDeposit()) {
            AnalyticsTracker.logEvent("pur_dia_dep_close_click", toProductMap(sku))
        } else {
            AnalyticsTracker.logEvent("pur_dia_nor_close_click", toProductMap(sku))
        }
        dismiss()
    }

    private fun onIncreaseClick(b: TicketDetailBinding, view: View) {
        // Quantity may rise only to the server inventory, e.g. inventory 3 allows 1 to 3 and a
        // fourth press shows a toast.
        if (quantity < maxQuantity) {
            quantity++
            b.bigRoadText.text = quantity.toString()
        } else {
            ToastUtils.showToastRes(R.string.inventory_not_enough)
        }
    }

    private fun onDecreaseClick(b: TicketDetailBinding, view: View) {
        // Quantity never drops below 1.
        if (quantity > 1) {
            quantity--
            b.bigRoadText.text = quantity.toString()
        } else {
            ToastUtils.showToastRes(R.string.quantity_at_least_one)
        }
    }

    private fun onPayClick(view: View) {
        // Reports the order and closes only when one has been resolved; the pay event is logged
        // either way.
        selectedOrder?.let {
            onSelect(skuKey, it, quantity)
            dismiss()
        }
        if (isDeposit()) {
            AnalyticsTracker.logEvent("pur_sku_dia_dep_pay_click", toProductMap(sku))
        } else {
            AnalyticsTracker.logEvent("pur_sku_dia_nor_pay_click", toProductMap(sku))
        }
    }

    /**
     * Returns null on a transport failure, a non-success HTTP status, or a body whose own success
     * flag is not set.
     */
    private suspend fun querySkuInventory(skuId: String): SkuInfo? {
        val response = ApiClient.getApi().getSpecification(sku.getProductId(), skuId).requestSimple()
            .getOrNull() ?: return null
        if (!response.isSuccessful)
            return null
        return response.body().takeIf { it?.isSuccess == true }?.data
    }

    /**
     * Resets the resolved order, quantity and buttons, and hides all no-stock markers;
     * selectedSkus is left intact.
     */
    private fun clearSelection() {
        skuKey = ""
        selectedOrder = null
        queryToken++
        noInventoryViews.values.forEach { it.visibility = View.GONE }
        binding?.roadHistoryText?.isEnabled = false
        binding?.beadRoadText?.isEnabled = false
        binding?.conservativeText?.isEnabled = false
        quantity = 1
        binding?.bigRoadText?.text = "1"
    }

    /**
     * Enables pay and quantity buttons only when inventory is positive, shows the SKU's own prices
     * and records its skuId as the key.
     */
    private fun bindOrder(order: SkuInfo) {
        maxQuantity = order.inventory
        if (maxQuantity > 0) {
            binding?.let {
                it.roadHistoryText.isEnabled = true
                it.beadRoadText.isEnabled = true
                it.conservativeText.isEnabled = true
            }
        } else {
            binding?.let {
                it.roadHistoryText.isEnabled = false
                it.beadRoadText.isEnabled = false
                it.conservativeText.isEnabled = false
            }
        }
        binding?.let {
            it.descText.text = ViewHelper.formatPrice(order.discountPrice)
            it.nameText.text = getString(R.string.rs, ViewHelper.formatPrice(order.price))
        }
        skuKey = order.skuId
        selectedOrder = order
    }

    /**
     * Orders attributes by the natural order of their attribute ids.
     */
    private class SkuIdComparator : Comparator<SkuAttrs> {
        override fun compare(first: SkuAttrs, second: SkuAttrs): Int {
            return compareValues(first.getAttrId(), second.getAttrId())
        }
    }

    /**
     * Shows the dialog under the fragment tag "SkuBuy".
     */
    fun showSkuBuy(manager: FragmentManager) {
        super.show(manager, "SkuBuy")
    }

}
