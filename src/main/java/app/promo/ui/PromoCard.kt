package app.promo.ui

import actions.ActionCallback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.f
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import buttons.AppButton
import clicks.GuardedClick
import com.gardelia.korek.apis.models.common.PromoItem
import common.fontFamilyOf
import common.fontOf
import common.isPrimaryFont
import kotlin.coroutines.EmptyCoroutineContext
import outline.ComposeSteps
import promo.PromoActionHandler
import theme.colorOf
import widgets.RemoteImage

/**
 * Card content of a promo: background image, then a row with the optional image and a
 * column holding the title and the optional button.
 */
@OptIn(InternalComposeApi::class)
class PromoCard(
    @JvmField val promo: PromoItem?,
    @JvmField val onClick: PromoActionHandler?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Same skip rule as in NotificationCardLambda: masked flags equal to 16 on a skipping
        // composer skip the whole card.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val fillMaxSize = f.c
            // Outer box
            composer.startReplaceableGroup(733328855)
            val topStart = androidx.compose.ui.a_2.a
            val boxPolicy = x.k_2.c(topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val nodeFactory = q1.i_2.b
            val boxContent = o1.r0_2.h(fillMaxSize)
            // Checked once and reused for every node below; the row, column and title box repeat
            // these node steps with their own policy and modifier.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                j0.q_2.D()
            }
            composer.startReusableNode()
            // A node is created only while inserting; on recomposition existing nodes are reused
            // in order, so the nodes must be emitted in the same order every time.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = q1.i_2.f
            j0.q_2.O(composer, boxPolicy, setMeasurePolicy)
            val setLocals = q1.i_2.e
            j0.q_2.O(composer, boxLocals, setLocals)
            val setKeyHash = q1.i_2.i
            // The key hash is pushed to the node on first insertion or when it differs from the
            // remembered one.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposeSteps.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            ComposeSteps.materialize(0, boxContent, j0.w1_2(composer), composer, 2058660585)
            val item = promo
            // The background fills the box and comes first, so the row below is placed over it.
            RemoteImage(fillMaxSize, item?.backgroundUrl, 2131230919, composer, 6)
            val fillMaxWidth = f.a
            val spacing = 8f
            val verticalPadding = 2f
            // verticalPadding also scales the title box height further down, so changing it
            // changes both.
            val rowModifier = androidx.compose.foundation.layout.a_2.g(fillMaxWidth, spacing, verticalPadding)
            val rowArrangement = Arrangement.g(spacing)
            val centerVertically = androidx.compose.ui.a_2.f
            // Row with the optional image and the text column
            composer.startReplaceableGroup(693286680)
            val rowPolicy = x.e0_2.a(rowArrangement, centerVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowContent = o1.r0_2.h(rowModifier)
            if (!hasApplier) {
                j0.q_2.D()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            j0.q_2.O(composer, rowPolicy, setMeasurePolicy)
            j0.q_2.O(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeSteps.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            ComposeSteps.materialize(0, rowContent, j0.w1_2(composer), composer, 2058660585)
            // An empty URL counts as absent, so no image is composed for it.
            val imageUrl = item?.imageUrl?.takeIf { it.isNotEmpty() }
            // This group wraps the conditional so the slots after it keep their positions whether
            // or not the image is shown.
            composer.startReplaceableGroup(845743674)
            if (imageUrl != null) {
                RemoteImage(androidx.compose.foundation.layout.a_2.a(modifier, 1.0f).then(f.b),
                    item?.imageUrl, null, composer, 390)
            }
            composer.endReplaceableGroup()
            val weighted = RowScope.a()
            val noSpace = 0f
            val columnModifier = androidx.compose.foundation.layout.a_2.h(weighted, 0.0f, noSpace, 1).then(fillMaxWidth).then(f.b)
            val start = androidx.compose.ui.a_2.h
            val top = Arrangement.e
            // Column with the title and the button
            composer.startReplaceableGroup(-483455358)
            val columnPolicy = x.n_2.a(top, start, composer)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnContent = o1.r0_2.h(columnModifier)
            if (!hasApplier) {
                j0.q_2.D()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            j0.q_2.O(composer, columnPolicy, setMeasurePolicy)
            j0.q_2.O(composer, columnLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                ComposeSteps.updateKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            columnContent.a(j0.w1_2(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Font and title size are chosen together: 18 with the primary font, otherwise 16.
            val titleFont = if (isPrimaryFont()) {
                2131296256
            } else {
                2131296260
            }
            val titleSizeSp = if (isPrimaryFont()) {
                18
            } else {
                16
            }
            composer.startReplaceableGroup(-1682531382)
            val localDensity = LocalDensity
            val density = composer.consume(localDensity)
            composer.startReplaceableGroup(-1826273845)
            // Title box height: two lines of the title font size, computed once
            var rememberedHeight = composer.rememberedValue()
            val empty = Composer.Empty
            if (rememberedHeight == empty) {
                val height = density.q(android.support.v4.media.session.f.g(titleSizeSp)) * verticalPadding
                rememberedHeight = Dp(height)
                composer.updateRememberedValue(rememberedHeight)
            }
            val titleBoxHeight = (rememberedHeight as Dp).value
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val titleBoxModifier = f.b(androidx.compose.foundation.layout.a_2.i(fillMaxWidth, 0.0f, 0.0f, 0.0f, 4f, 7), titleBoxHeight)
            composer.startReplaceableGroup(733328855)
            val titleBoxPolicy = x.k_2.c(topStart, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val titleBoxKeyHash = composer.compoundKeyHash
            val titleBoxLocals = composer.currentCompositionLocalMap
            val titleBoxContent = o1.r0_2.h(titleBoxModifier)
            if (!hasApplier) {
                j0.q_2.D()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            j0.q_2.O(composer, titleBoxPolicy, setMeasurePolicy)
            j0.q_2.O(composer, titleBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != titleBoxKeyHash) {
                ComposeSteps.updateKeyHash(titleBoxKeyHash, composer, titleBoxKeyHash, setKeyHash)
            }
            ComposeSteps.materialize(0, titleBoxContent, j0.w1_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // A missing promo or title gives an empty string, so the title box is still laid out
            // at its full remembered height.
            val title = item?.title ?: ""
            val family = fontFamilyOf(fontOf(titleFont))
            val titleColor = colorOf(2131100507, composer)
            val titleSize = android.support.v4.media.session.f.g(titleSizeSp)
            val weight = FontWeight.h
            val style = TextStyle(titleColor, titleSize, weight, null, 3, 16744440)
            h0.x_2.a(title, boxScope.a(androidx.compose.ui.a_2.d), 0L, 0L, null, null, family, 0L, null, null, 0L, 2, false, 2,
                0, null, style, composer, 0, 3120, 55228)
            ComposeSteps.endGroups(composer, false, true, false, false)
            // A null or empty btnText means no button is composed.
            val buttonText = item?.btnText?.takeIf { it.isNotEmpty() }
            composer.startReplaceableGroup(-1682497833)
            if (buttonText != null) {
                val buttonFontSize = android.support.v4.media.session.f.g(16)
                val buttonFont = fontFamilyOf(fontOf(2131296256))
                val buttonTextColor = colorOf(2131100540, composer)
                val buttonStyle = TextStyle(buttonTextColor, buttonFontSize, null, buttonFont, 0, 16777180)
                // Button height is the button style's font size converted through the density,
                // plus 17.
                val buttonHeight = composer.consume(localDensity).q(buttonStyle.a.b) + 17
                val handler = onClick
                val clickAction = ActionCallback(handler, 1, item)
                composer.startReplaceableGroup(2115091739)
                composer.startReplaceableGroup(-2017598317)
                // The enabled state starts true and is remembered, so GuardedClick gets the same
                // state object on every recomposition.
                var rememberedEnabled = composer.rememberedValue()
                if (rememberedEnabled == empty) {
                    rememberedEnabled = j0.q_2.I(true, j0.r0_2.e)
                    composer.updateRememberedValue(rememberedEnabled)
                }
                val clickEnabled = rememberedEnabled as j0.v0_2
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(773894976)
                composer.startReplaceableGroup(-492369756)
                var rememberedScope = composer.rememberedValue()
                // The coroutine scope is created once and kept across recompositions.
                if (rememberedScope == empty) {
                    val compositionScope = j0.q_2.x(EmptyCoroutineContext, composer)
                    rememberedScope = j0.x_2(compositionScope)
                    composer.updateRememberedValue(rememberedScope)
                }
                composer.endReplaceableGroup()
                val coroutineScope = (rememberedScope as j0.x_2).a
                composer.endReplaceableGroup()
                val guardedClick = GuardedClick(clickEnabled, clickAction, coroutineScope as ss.e, 0)
                composer.endReplaceableGroup()
                val buttonModifier = f.b(modifier, buttonHeight)
                val buttonColor = colorOf(2131100465, composer)
                composer.startReplaceableGroup(-339300779)
                val unspecified = Color.i
                val scheme = composer.consume(h0.j_2.a) as ColorScheme
                var defaults = scheme.K
                // Defaults are built once and cached on the scheme; the disabled colours use 0.12
                // and 0.38 alpha.
                if (defaults == null) {
                    val containerDefault = h0.j_2.b(scheme, 26)
                    val contentDefault = h0.j_2.b(scheme, i0.d_2.h)
                    val disabledContainerDefault = Color.b(h0.j_2.b(scheme, i0.d_2.c), 0.12f)
                    val disabledContentDefault = Color.b(h0.j_2.b(scheme, i0.d_2.e), 0.38f)
                    defaults = ButtonColors(containerDefault, contentDefault, disabledContainerDefault, disabledContentDefault)
                    scheme.K = defaults
                }
                // Only the container colour can differ from the defaults, and only when
                // buttonColor is specified; the other three always come from the defaults.
                val containerColor = if (buttonColor == unspecified) defaults.a else buttonColor
                val contentColor = if (unspecified != unspecified) unspecified else defaults.b
                val disabledContainerColor = if (unspecified != unspecified) unspecified else defaults.c
                val disabledContentColor = if (unspecified == unspecified) defaults.d else unspecified
                val buttonColors = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)
                composer.endReplaceableGroup()
                AppButton(guardedClick, buttonModifier, false, null, buttonColors, null, null, PaddingValuesImpl(noSpace, noSpace, noSpace, noSpace), null,
                    r0.f.b(composer, 5092470, NotificationCardLambda(0, buttonText)), composer, 805306368)
            }
            // These calls and the final end must stay balanced with the groups and nodes opened
            // for the column, row and outer box above.
            ComposeSteps.endGroups(composer, false, false, true, false)
            ComposeSteps.endGroups(composer, false, false, true, false)
            ComposeSteps.endGroups(composer, false, false, true, false)
            composer.endReplaceableGroup()
        }
    }
}
