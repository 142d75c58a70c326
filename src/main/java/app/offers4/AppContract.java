/*
 * Contract that gathers twelve callback and provider interfaces for offers, bills, banners,
 * redirects and screen size into one type and adds no members of its own.
 */
package app.offers4;

import app.listeners3.ListenerCallbacks;
import app.home.shortcuts.RedirectHandler;
import app.offers.adapter.OfferInteraction;
import app.perks.ui.ClickListenerFactory;
import banner.list.BannerInteraction;
import app.bills.BillInteraction;
import bridge.callback.CallbackBridge;
import offers.best.CodeReader;
import offers.categories.OfferCategoryInteraction;
import perks.list.ActiveOfferInteraction;
import screen.ActiveOfferCallback;
import screen.ScreenSizeProvider;

/**
 * Any implementer must provide every method of all twelve parents and can be passed wherever one
 * of them is expected.
 */
public interface AppContract extends BillInteraction, OfferInteraction, BannerInteraction,
        RedirectHandler, ClickListenerFactory, ListenerCallbacks,
        OfferCategoryInteraction, CodeReader, ActiveOfferInteraction, ActiveOfferCallback,
        CallbackBridge, ScreenSizeProvider {
}
