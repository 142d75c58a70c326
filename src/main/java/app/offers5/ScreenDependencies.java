/*
 * Combines screen size, best offer and callback bridge contracts into one type.
 */
package app.offers5;

import bridge.callback.CallbackBridge;
import offers.best.BestOfferInteraction;
import screen.ScreenSizeProvider;

public interface ScreenDependencies extends ScreenSizeProvider, BestOfferInteraction, CallbackBridge {
}
