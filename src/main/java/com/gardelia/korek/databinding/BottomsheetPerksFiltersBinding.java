/*
 * Binds a LinearLayout-rooted filters layout with two TagView groups and two buttons, each of
 * which can also be reached through a second field name. inflate builds the view tree without a
 * parent. bind checks seven children in order: done button, header, inner linear layout, reset
 * button, top tag view, sub tag view and title. The first missing one is named in the thrown
 * exception, and header, the inner layout and title are required but not kept.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.tagView.TagView;

import app.context.ViewComposeUtils;

public final class BottomsheetPerksFiltersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same instance as apply, so handlers set through either name act on one button.
     */
    @NonNull
    public final AppCompatButton nacpDoneBtn;

    /**
     * Same instance as reset.
     */
    @NonNull
    public final AppCompatButton nacpResetBtn;

    /**
     * Same TagView as firstTags; tagviewsubCategory likewise equals secondTags.
     */
    @NonNull
    public final TagView tagViewTopCategory;

    @NonNull
    public final TagView tagviewsubCategory;

    /** The names the filters sheet reads: categories, cities, Apply and Reset. */
    @NonNull
    public final TagView firstTags;

    @NonNull
    public final TagView secondTags;

    @NonNull
    public final AppCompatButton apply;

    @NonNull
    public final AppCompatButton reset;

    public BottomsheetPerksFiltersBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatButton nacpDoneBtn,
            @NonNull AppCompatButton nacpResetBtn,
            @NonNull TagView tagViewTopCategory,
            @NonNull TagView tagviewsubCategory
    ) {
        this.rootView = rootView;
        this.nacpDoneBtn = nacpDoneBtn;
        this.nacpResetBtn = nacpResetBtn;
        this.tagViewTopCategory = tagViewTopCategory;
        this.tagviewsubCategory = tagviewsubCategory;
        // The aliases copy the constructor parameters and are final, so firstTags, secondTags,
        // apply and reset can never differ from the four fields above.
        this.firstTags = tagViewTopCategory;
        this.secondTags = tagviewsubCategory;
        this.apply = nacpDoneBtn;
        this.reset = nacpResetBtn;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomsheetPerksFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(2131558475, null, false));
    }

    @NonNull
    public static BottomsheetPerksFiltersBinding bind(@NonNull View root_view) {
        // id trails each lookup. For example, if the reset button is null, the done button, header
        // and inner layout have already passed and id holds the reset id when the throw runs.
        int id = 2131361928;
        AppCompatButton nacp_done_btn = (AppCompatButton) ViewComposeUtils.findViewInChildren(2131361928, root_view);
        if ( nacp_done_btn != null ) {
            id = 2131362337;
            TextView nacp_header = (TextView) ViewComposeUtils.findViewInChildren(2131362337, root_view);
            if ( nacp_header != null ) {
                id = 2131362460;
                LinearLayout nacp_linear_layout = (LinearLayout) ViewComposeUtils.findViewInChildren(2131362460, root_view);
                if ( nacp_linear_layout != null ) {
                    id = 2131362787;
                    AppCompatButton nacp_reset_btn = (AppCompatButton) ViewComposeUtils.findViewInChildren(2131362787, root_view);
                    if ( nacp_reset_btn != null ) {
                        id = 2131362991;
                        TagView tag_view_top_category = (TagView) ViewComposeUtils.findViewInChildren(2131362991, root_view);
                        if ( tag_view_top_category != null ) {
                            id = 2131362992;
                            TagView tagviewsub_category = (TagView) ViewComposeUtils.findViewInChildren(2131362992, root_view);
                            if ( tagviewsub_category != null ) {
                                id = R.id.title;
                                TextView title = (TextView) ViewComposeUtils.findViewInChildren(R.id.title, root_view);
                                if ( title != null ) {
                                    // The parameter order is done, reset, top, sub, so swapping
                                    // the two buttons here would swap what apply and reset refer
                                    // to.
                                    return new BottomsheetPerksFiltersBinding((LinearLayout) root_view, nacp_done_btn, nacp_reset_btn,
                                            tag_view_top_category, tagviewsub_category);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId1 = root_view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
