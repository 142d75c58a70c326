/*
 * Fills the spin-and-win screen from one of two API responses, picked by index: 0 handles the
 * load-data response and any other value handles a spin result. Loading builds the wheel slots and
 * decides which of the spin button, no-data view and confirm dialog appear. A spin result is
 * stored on the fragment and mapped to the slot the wheel stops on, using the slot ids written
 * while loading.
 */
package app.callbacks

import app.locale.hide
import app.locale.setClickListenerSafe
import app.locale.show
import app.wheel.SpinPrize
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.games.load_data.GamesItem
import com.gardelia.korek.apis.models.games.load_data.GamesLoadDataRsp
import com.gardelia.korek.apis.models.games.spin_and_win.GamesSpinAndWinRsp
import com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinFragment

class SpinAndWinResultHandler(
    val fragment: SpinAndWinFragment,
    val index: Int,
) : (ApiDataModel<*, *>) -> Unit {
    override fun invoke(data: ApiDataModel<*, *>) {
        when (index) {
            0 -> {
                with(data.response as GamesLoadDataRsp?) {
                    val prizes = this?.prizes
                    // A null response or a missing prize list hides both the no-data view and the
                    // spin button, so nothing can be spun.
                    if (prizes == null) {
                        fragment.binding.clNoData.hide()
                        fragment.binding.spinBtn.hide()
                    } else if (prizes.isEmpty()) {
                        // An empty list shows the no-data view only when spinning is allowed
                        // today; otherwise the confirm dialog opens in mode 0 and the views are
                        // left as they are.
                        if ((data.response as GamesLoadDataRsp?)?.isAbleToSpinToday == true) {
                            fragment.binding.clNoData.show()
                            fragment.binding.spinBtn.hide()
                        } else {
                            fragment.showConfirmDialog(SpinWinInvoker(fragment, 0))
                        }
                    } else {
                        fragment.binding.clNoData.hide()

                        val prizesList = mutableListOf<SpinPrize>()

                        // Each prize adds a losing slot and then itself, so three prizes give six
                        // slots, with losing slots at 0, 2 and 4 and prizes at 1, 3 and 5.
                        for (item: GamesItem in prizes) {
                            // Add a losing slot
                            prizesList.add(
                                SpinPrize().apply {
                                    this.id = "fail"
                                    this.emoji = "\ud83d\ude14"
                                    this.name = fragment.getString(R.string.tryAgain)
                                },
                            )

                            // Add the actual prize
                            prizesList.add(
                                SpinPrize().apply {
                                    this.id = item.id
                                    this.emoji = "\ud83d\ude00"
                                    this.name = item.name
                                },
                            )
                        }

                        // While a spin is pending the wheels keep their slots, so the stop index
                        // found for that spin still points into the same list.
                        if (!fragment.hasPendingSpin) {
                            fragment.binding.spinWheel.setData(prizesList)
                            fragment.binding.prizeWheel.setData(prizesList)

                            fragment.binding.spinWheel.setRound(5)
                            fragment.binding.prizeWheel.setRound(1000)
                        }

                        // The listener mode is 0 only when isAbleToSpinToday is true; false or
                        // missing gives mode 1, and guests skip the back-press callback and the
                        // dialog.
                        if ((data.response as GamesLoadDataRsp?)?.isAbleToSpinToday == true) {
                            fragment.binding.spinBtn.setClickListenerSafe(SpinAndWinClickListener(fragment, 0))
                        } else {
                            fragment.binding.spinBtn.setClickListenerSafe(SpinAndWinClickListener(fragment, 1))

                            if (!fragment.isGuest) {
                                fragment.backPressCallback.isEnabled = true

                                fragment.showConfirmDialog(SpinWinInvoker(fragment, 1))
                            }
                        }

                        fragment.binding.spinBtn.show()
                    }
                }
            }
            else -> {
                fragment.spinResult = data.response as GamesSpinAndWinRsp?
                with(data.response as GamesSpinAndWinRsp?) {
                    // Stop the wheel on the won prize, or on a losing slot
                    if (this?.customerWon == true) {
                        fragment.spinWheelTo(
                            fragment.binding.spinWheel.wheelView.geData().indexOfFirst {
                                // Slot ids must equal prizeName; with no match indexOfFirst yields
                                // -1, which is passed to spinWheelTo as is.
                                it.id == (data.response as GamesSpinAndWinRsp?)?.prizeName
                            },
                        )
                    } else {
                        // A null result, or a customerWon that is not true, stops on the first
                        // losing slot, which is index 0 in a list built above.
                        fragment.spinWheelTo(
                            fragment.binding.spinWheel.wheelView.geData().indexOfFirst {
                                it.id == "fail"
                            },
                        )
                    }
                }
            }
        }
    }
}
