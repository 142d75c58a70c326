package ui.border

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MinimumInteractiveModifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.g1_2
import androidx.compose.ui.unit.Density
import app.collections.FoldableFilter
import box.BoxMeasure
import interaction.InteractionTracker
import layout.LayoutModifiers
import node.NodeSetters
import ripple.Ripples
import runtime.ComposeHelpers
import runtime.Composer
import runtime.ComposerUpdater
import runtime.NodeApplier
import shared.SharedCalls

/**
 * Composable body that draws a clickable bordered surface and lays out content inside a single box
 * node.
 */
class BorderedBoxContent(
    val modifier: FoldableFilter,
    val shape: Shape,
    val color: Long,
    val alpha: Float,
    val border: BorderStroke,
    val interactionSource: InteractionTracker,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val minimumSize: Float,
    val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the previous
        // output is kept and the body is not run again.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val chain = modifier.then(MinimumInteractiveModifier)
            val surfaceColor = SurfaceModifiers.elevatedColor(color, alpha, composer)
            val density = composer.consume(g1_2.e)
            // The surface modifier needs the minimum size in pixels, so minimumSize is converted
            // with the current density first.
            val minimumSizePx = (density as Density).M(minimumSize)
            val surfaceModifier = SurfaceModifiers.surface(
                chain,
                shape,
                surfaceColor,
                border,
                minimumSizePx
            )

            val comp = Ripples.rememberRipple(composer)
            val clickable = androidx.compose.foundation.a_2.c(
                surfaceModifier,
                interactionSource,
                comp,
                enabled,
                null,
                null,
                onClick
            )

            // emits a box layout node that holds the content
            composer.startReplaceableGroup(733328855)
            val measurePolicy = BoxMeasure.rememberMeasurePolicy(androidx.compose.ui.a_2.a, true, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val nodeFactory = NodeSetters.createNode
            val materializer = LayoutModifiers.materializerOf(clickable)
            // The box node can only be emitted into a NodeApplier tree; any other applier is
            // reported before a node is created.
            if (composer.applier !is NodeApplier) {
                ComposeHelpers.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
            ComposeHelpers.update(composer, locals, NodeSetters.setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // so unchanged nodes are not updated again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                SharedCalls.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            SharedCalls.applyMaterializer(0, materializer, ComposerUpdater(composer), composer, 2058660585)
            content(composer, 0)
            // These ends close the groups and the node opened above, innermost first; the one
            // passed true closes the node. Removing or reordering any of them unbalances the
            // composer.
            composer.end(false)
            composer.end(true)
            composer.end(false)
            composer.end(false)
        }
    }
}
