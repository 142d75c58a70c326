/*
 * Wraps one OfferModel for OfferPriceAdapter, which reads its name and price.
 */
package app.offers3;

import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel;

public final class OfferWrapper {
    public final OfferModel offer;

    public OfferWrapper(OfferModel offer) {
        this.offer = offer;
    }
}
