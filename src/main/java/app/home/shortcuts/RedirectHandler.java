/*
 * Declares the callbacks a host implements to show, hide and label quick shortcuts by type and to
 * apply and rank dynamic redirections, on top of the members inherited from ScreenSizeProvider.
 */
package app.home.shortcuts;

import com.gardelia.korek.apis.models.main.initializationresponse.DynamicRedirection;

import display.ScreenSizeProvider;

import home.shortcut.QuickShortcutType;

public interface RedirectHandler extends ScreenSizeProvider {

    void showQuickAccess(QuickShortcutType quickShortcutType);

    void hideQuickAccess(QuickShortcutType quickShortcutType);

    String getLabel(QuickShortcutType quickShortcutType);

    void applyRedirection(DynamicRedirection redirection);

    int getPriority(DynamicRedirection redirection);
}
