/*
 * Renders each product of one order as a card with a cover, a title, a status label that opens the
 * product detail screen, the product's purchase codes in a nested LotteryCodeAdapter grid, and a
 * price line. The grid first shows at most the first two codes. When there is more than one code,
 * avatarImage acts as a toggle that switches the grid between those two and the full buyCode list.
 * type and lotteryCode come from the owning RewardAdapter and apply to every card. For a card
 * whose type is not "participation", lotteryCode is compared with the first purchase code to
 * choose the price text and icon.
 */
package com.talsavan.daily.baitao.show.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsavan.daily.baitao.R
import com.talsavan.daily.baitao.binding.ProfileCardBinding
import com.talsavan.daily.baitao.entity.Sku
import com.talsavan.daily.baitao.home.SkuDetailActivity
import com.talsavan.daily.baitao.http.ImageLoader

class SkuAdapter(private val context: Context,
                 val type: String,
                 val lotteryCode: String) : RecyclerView.Adapter<SkuAdapter.SkuViewHolder>() {
    class SkuViewHolder(val binding: ProfileCardBinding) : RecyclerView.ViewHolder(binding.root)

    private val skus = mutableListOf<Sku>()

    override fun getItemCount() = skus.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        return ProfileCardBinding.inflate(layoutInflater, parent, false).let { SkuViewHolder(it) }
    }

    override fun onBindViewHolder(holder: SkuViewHolder, position: Int) {
        skus[position].let { item ->
            holder.binding.let { binding ->
                ImageLoader.loadImage(binding.coverImage, item.productPhotoUrl)
                binding.titleText.text = item.productName
                binding.priceText.setText(
                    if (0 == item.skuStatus) {
                        if ("participation" == type) {
                            R.string.user_level_buyer
                        } else {
                            R.string.code_selected
                        }
                    } else {
                        R.string.code_prize
                    })
                binding.priceText.setBackgroundResource(
                    if (0 == item.skuStatus) {
                        R.drawable.group_2
                    } else {
                        R.drawable.group_3
                    })
                // Takes the first purchase code, falling back to an empty string for a null or
                // empty list.
                val code = item.buyCode?.let { if (it.isNotEmpty()) it[0] else "" } ?: ""
                val ticketResultAdapter = LotteryCodeAdapter(context, lotteryCode)
                binding.recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2)
                binding.recyclerView.adapter = ticketResultAdapter
                val codes = mutableListOf<String>().apply { add(code) }
                // With no first code, the footer and the code grid are hidden, though the grid
                // still receives the single empty entry.
                if (code == "") {
                    binding.footerText.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                } else {
                    binding.footerText.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.VISIBLE
                }
                (item.buyCode?.size ?: 0).let {
                    // codes keeps at most the first two entries. The click handler below captures
                    // this same list to restore the collapsed view.
                    if (it > 1) {
                        codes.add(item.buyCode?.get(1) ?: "")
                        ticketResultAdapter.setCodes(codes)
                    } else {
                        ticketResultAdapter.setCodes(codes)
                    }
                    if (it > 1) {
                        binding.avatarImage.visibility = View.VISIBLE
                    } else {
                        binding.avatarImage.visibility = View.GONE
                    }
                }
                binding.priceText.setOnClickListener {
                    SkuDetailActivity.launchWithId(context, item.getProductId())
                }
                binding.avatarImage.setOnClickListener {
                    // Selected means expanded, so the grid shows every buyCode. Deselecting puts
                    // back the first-two list.
                    binding.avatarImage.isSelected = !binding.avatarImage.isSelected
                    if (binding.avatarImage.isSelected) {
                        item.buyCode?.let { it1 -> ticketResultAdapter.setCodes(it1) }
                    } else {
                        ticketResultAdapter.setCodes(codes)
                    }
                }
                if ("participation" == type) {
                    binding.subtitleText.text = "¥1"
                } else if (null != item.buyCode && false == item.buyCode?.isEmpty()) {
                    // Only the first code decides the shown result
                    for (s in item.buyCode!!) {
                        // lotteryCode is the reference string. With lotteryCode 1234, code 1235
                        // matches three of four positions and returns 1, while 1243 matches two
                        // and returns 2.
                        val status = countMatchingChars(lotteryCode, s)
                        when (status) {
                            0 -> {
                                // A full match shows ¥0 with ic_m6. Results 1 and 2 both show ¥1
                                // and differ only in their icon.
                                binding.subtitleText.text = "¥0"
                                binding.arrowIcon.setImageResource(R.drawable.ic_m6)
                                break
                            }
                            1 -> {
                                binding.subtitleText.text = "¥1"
                                binding.arrowIcon.setImageResource(R.drawable.ic_prize_extra_medium)
                                break
                            }
                            2 -> {
                                binding.subtitleText.text = "¥1"
                                binding.arrowIcon.setImageResource(R.drawable.ic_prize_extra_small)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    fun setSkus(newSkus: List<Sku>) {
        skus.clear()
        skus.addAll(newSkus)
        notifyDataSetChanged()
    }

    // Returns 0 if all characters match by position, 1 if all but one match, otherwise 2
    private fun countMatchingChars(s1: String, s2: String): Int {
        // Only positions up to the length of s1 are compared, so any characters of s2 beyond that
        // are ignored.
        var count = 0
        val charArray1 = s1.toCharArray()
        val charArray2 = s2.toCharArray()
        val length = charArray1.size

        for (i in 0 until length) {
            if (charArray1[i] == charArray2[i]) {
                count++
            }
        }
        return when (count) {
            charArray1.size -> 0
            charArray1.size - 1 -> 1
            else -> 2
        }
    }
}
