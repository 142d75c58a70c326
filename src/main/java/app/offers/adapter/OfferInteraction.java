package app.offers.adapter;

import com.gardelia.korek.data.database.BestOffersForYouEntity;

import offers.best.NoOffersInteraction;

/**
 * What the best-offers section and its cards ask of their page: the card width, the section
 * title, a tap on a card and its activate button.
 */
public interface OfferInteraction extends NoOffersInteraction {
    int getItemWidth();

    String getTitle();

    void onSelect(BestOffersForYouEntity offer);

    void showPaymentDialog(BestOffersForYouEntity offer);

    void onOfferEntity(BestOffersForYouEntity offer);

    // The section's "view all" opens the page of all best offers.
    void onBestOfferClick();
}
