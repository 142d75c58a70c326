/*
 * Shows each announcement as a page built from the btl_offer_dialog layout. Each media entry of
 * that announcement drives an action button, an image or a don't-show-again row. onBindViewHolder
 * reads the media's event type to choose which view it drives. Both button and image clicks go
 * into handleMedia, which maps the media's action type to a call on styleSelector. Dismissal runs
 * through onDismissListener: some action types call it directly, and others hand it to
 * styleSelector as a callback, together with a callback that sets the loader's visibility.
 */
package bridge.callback

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import app.linkedaccounts.AcType
import app.linkedaccounts.EvType
import app.locale.hide
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.locale.show
import coil.Coil
import coil.request.ImageRequest
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.Announcement
import com.gardelia.korek.apis.models.main.initializationresponse.Media
import com.gardelia.korek.databinding.BtlOfferDialogBinding

/**
 * itemList is typed Any, but onBindViewHolder casts every item to Announcement, so any other
 * element throws ClassCastException when it is bound.
 */
class BannerPagerAdapter(
    val itemList: List<Any>,
    val styleSelector: CallbackBridge?,
    val onDismissListener: AutoCompleteTextView.OnDismissListener?,
    val showAgain: Boolean?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Does nothing when idAcType is null. Otherwise first throws NoSuchElementException if no
     * AcType code equals idAcType.toInt(). Every branch also needs a non-null payload to act.
     */
    fun handleMedia(binding: BtlOfferDialogBinding, media: Media) {
        media.idAcType?.let {
            when (AcType.values().first { type -> type.code == it.toInt() }) {
                // DataOffer dismisses at once and then passes the payload to clearTopic, so
                // dismissal happens even when styleSelector is null.
                AcType.DataOffer -> {
                    media.payload?.let {
                        onDismissListener?.onDismiss()
                        styleSelector?.clearTopic(it)
                    }
                }

                // TopUp, Buy and Gift leave dismissal to styleSelector: it gets one callback that
                // dismisses and one that sets the loader's visibility, so the page stays open
                // until styleSelector invokes the first.
                AcType.TopUp -> {
                    media.payload?.let {
                        styleSelector?.sendStream(
                            it, {
                                onDismissListener?.onDismiss()
                            }, { hide ->
                                binding.loader.setVisible(hide)
                            })
                    }
                }

                AcType.Buy -> {
                    media.payload?.let {
                        styleSelector?.sendRequest(
                            it, {
                                onDismissListener?.onDismiss()
                            }, { hide ->
                                binding.loader.setVisible(hide)
                            })
                    }
                }

                AcType.Gift -> {
                    media.payload?.let {
                        styleSelector?.sendCommand(
                            it, {
                                onDismissListener?.onDismiss()
                            }, { hide ->
                                binding.loader.setVisible(hide)
                            })
                    }
                }

                AcType.WaveConnection -> {
                    media.payload?.let {
                        onDismissListener?.onDismiss()
                        styleSelector?.cancel(it)
                    }
                }

                else -> {}
            }
        }
    }


    override fun getItemCount(): Int = itemList.size

    /**
     * Holders are recycled, so the button, checkbox row and image are hidden first. Only the media
     * entries below make them visible again, which means a page with no medias shows just its
     * title and description.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as AnnouncementViewHolder
        val announcement = itemList[position] as Announcement
        val binding = vh.binding

        binding.title2.text = announcement.title
        binding.description.text = announcement.content

        val targetButton = binding.alsoButton
        targetButton.hide()

        val checkRow = binding.checkboxContainer
        checkRow.hide()
        binding.image.hide()


        // Medias are applied in list order, so when two share an event type, the later one's
        // button text or click handler replaces the earlier one's.
        announcement.medias?.forEach { media ->

            media.idEvType?.let {
                // Throws if no EvType has the given code. Any EvType not listed in this when
                // leaves the page unchanged.
                when (EvType.values().first { type -> type.code == it.toInt() }) {
                    EvType.Dialog, EvType.WaveDialog -> {
                        targetButton.show()
                        // A null idAcType, or an AcType without a branch, yields an empty label,
                        // yet the button is still shown and clickable.
                        val btnTxt = media.idAcType?.let {
                            when (AcType.values().first { a -> a.code == it.toInt() }) {
                                AcType.DataOffer -> {
                                    vh.itemView.context.getString(R.string.btl_got_it)
                                }

                                AcType.TopUp -> {
                                    vh.itemView.context.getString(R.string.btl_topup_now)

                                }

                                AcType.Buy -> {
                                    vh.itemView.context.getString(R.string.btl_buy_now)
                                }

                                AcType.Gift -> {
                                    vh.itemView.context.getString(R.string.btl_gift_now)
                                }

                                AcType.WaveConnection -> {
                                    vh.itemView.context.getString(R.string.btl_got_it)
                                }

                                else -> ""
                            }
                        } ?: run {
                            ""
                        }
                        targetButton.text = btnTxt

                        // The click passes the same media to handleMedia, which reads idAcType
                        // again, so the action that runs matches the label chosen above.
                        targetButton.setOnClickListener {
                            handleMedia(vh.binding, media)
                        }
                    }

                    EvType.Image -> {
                        val image = binding.image

                        image.show()

                        // A null text becomes an empty URL. Placeholder and error use the same
                        // drawable, so a failed load looks the same as one still pending.
                        val url = media.text ?: ""
                        val imageLoader = Coil.imageLoader(image.context)
                        val request = ImageRequest.Builder(image.context)
                            .data(url)
                            .target(image)
                            .placeholder(R.drawable.korek_internet_packages)
                            .error(R.drawable.korek_internet_packages)
                            .build()
                        imageLoader.enqueue(request)

                        image.setOnClickListener {
                            handleMedia(vh.binding, media)
                        }
                    }

                    EvType.DontShow -> {
                        // The row is made visible only when showAgain is exactly false, so null is
                        // treated like true.
                        checkRow.setVisible(showAgain == false)
                        checkRow.setClickListenerSafe {
                            // Sends the checkbox state as it is at click time. The first callback
                            // sets the box to the negation of the error flag, so an error leaves
                            // it unchecked and success leaves it checked, whatever the user chose.
                            styleSelector?.subscribe(
                                media.payload,
                                vh.binding.checkbox.isChecked,
                                { error ->
                                    vh.binding.checkbox.isChecked = !error
                                },
                                { hide ->
                                    vh.binding.loader.setVisible(hide)
                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored: every item gets the same layout, inflated without attaching to parent
     * because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return AnnouncementViewHolder(
            this,
            BtlOfferDialogBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.btl_offer_dialog, parent, false)
            )
        )
    }
}
