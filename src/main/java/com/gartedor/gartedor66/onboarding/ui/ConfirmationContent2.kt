/*
 * Composes the children of the confirmation screen's constraint layout in one pass: the ID card, a
 * details section laid out as its own nested constraint layout, a share button row and a trailing
 * spacer. Each child gets a constraint block that is remembered and rebuilt only when the
 * reference it links to changes. The details section and the share button both hang off cardRef.
 * The card is tied to cardBounds, the same state IdCardBitmapProvider reads when the share row is
 * clicked. Remembered values are looked up by position, so the order of groups and changed checks
 * must stay the same on every composition.
 */
package com.gartedor.gartedor66.onboarding.ui

import alignment.Alignments
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import androidx.compose.ui.Modifier
import com.gartedor.gartedor66.onboarding.model.GS66ConfirmationState
import composablelambda.ComposableLambdas
import composition.ComposerHashes
import constraintlayout.ConstraintLayoutPolicies
import constraintlayout.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference as ConstraintReference
import constraintlayout.SemanticsProperties
import style.Dimens as DefaultDimens
import draw.AlphaModifiers
import draw.ClipModifiers
import geometry.Bounds
import graphics.BlendModeColorFilter
import graphics.BlendModeFilters
import graphics.ColorConvertKt
import graphics.PorterDuffModes
import groups.GroupEnds
import image.Images
import kotlin.jvm.internal.Lambda
import layout.Arrangement
import layout.BoxLayouts
import layout.RowLayouts
import layout.Spacers
import material.TextComposables
import measure.ContentScale
import measure.Layouts
import measure.MeasurePolicy
import node.ComposeUiNode
import resources.PainterResources
import resources.StringResources
import runtime.Applier
import runtime.Composer
import runtime.ComposerChecks
import runtime.MutableState
import runtime.NeverEqualPolicy
import runtime.SkippableUpdater
import runtime.SnapshotStates
import runtime.State
import runtime.Updater
import semantics.SemanticsModifiers
import shapes.Shapes
import app.ui.style.AppTypography
import style.Dimens
import app.ui.style.ThemeColors
import text.TextStyle
import textunit.TextUnitKt
import unit.Density

/** Content of the confirmation screen's constraint layout: ID card, details, share button and bottom gap. */
class ConfirmationContent2(
    val scope: ConstraintLayoutScope,
    val onHelpersChanged: Function0<*>,
    val fragment: Gartedor66ConfirmationFragment,
    val cardRef: ConstraintReference,
    val state: GS66ConfirmationState.Ready,
    val darkMode: Boolean,
    val detailsRef: ConstraintReference,
    val detailsAlpha: State<*>,
    val shareButtonRef: ConstraintReference,
    val shareButtonAlpha: State<*>,
    val density: Density,
    val view: View,
    val bottomSpacerRef: ConstraintReference,
    val cardBounds: MutableState<Bounds>,
    val innerContentRef: ConstraintReference,
    val headlineAlpha: State<*>,
    val bodyAlpha: State<*>,
    val footnoteAlpha: State<*>,
    val footerRef: ConstraintReference,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Either skips the whole body or rebuilds every child in a fixed order. The alpha values are
     * read from their State objects during this pass, so a change to any of them recomposes this
     * block.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The previous output is reused only when the change flags show nothing relevant changed
        // and the composer reports that skipping is allowed.
        if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val scope = this.scope
            scope.reset()
            composer.startReplaceableGroup(-891637838)
            val companion = Modifier
            composer.startReplaceableGroup(-28765445)
            // On the first composition rememberedValue returns Composer.Companion.empty, and only
            // then is CardConstraints stored. It has no key, so it is kept for as long as this
            // slot lives.
            var cardConstraints = composer.rememberedValue()
            val empty = Composer.Companion.empty
            if (cardConstraints === empty) {
                cardConstraints = CardConstraints
                composer.updateRememberedValue(cardConstraints)
            }
            val cardBlock = cardConstraints as Function1<*, *>
            composer.endReplaceableGroup()
            val cardRef = this.cardRef
            val cardModifier = ConstraintLayoutScope.constrainAs(companion, cardRef, cardBlock)
            composer.startReplaceableGroup(-28758149)
            // The tracker is created once around cardBounds and attached to the card's modifier.
            // It is the same MutableState that is handed to IdCardBitmapProvider further down.
            var boundsTracker = composer.rememberedValue()
            val cardBounds = this.cardBounds
            if (boundsTracker === empty) {
                boundsTracker = CardBoundsTracker(cardBounds)
                composer.updateRememberedValue(boundsTracker)
            }
            val trackBounds = boundsTracker as Function1<*, *>
            composer.endReplaceableGroup()
            val trackedCardModifier = androidx.compose.ui.layout.c_2.a(cardModifier, trackBounds)
            val slideOffset = Gartedor66ConfirmationFragment.slideOffset
            fragment.IdCardContent(trackedCardModifier, state, darkMode, composer, 0)

            composer.startReplaceableGroup(-28747519)
            // changed(cardRef) both compares cardRef with the stored value and records it, so a
            // new reference rebuilds BelowCardConstraints. The call must run on every pass to keep
            // later slots aligned.
            val cardChanged = composer.changed(cardRef)
            var detailsConstraints = composer.rememberedValue()
            if (cardChanged || detailsConstraints === empty) {
                detailsConstraints = BelowCardConstraints(cardRef)
                composer.updateRememberedValue(detailsConstraints)
            }
            val detailsBlock = detailsConstraints as Function1<*, *>
            composer.endReplaceableGroup()
            // Constraints come first, then the alpha from detailsAlpha, and clipping wraps both,
            // so anything drawn outside the details bounds is cut off. A detailsAlpha value that
            // is not a Number throws ClassCastException.
            val detailsModifier = ClipModifiers.clipToBounds(
                AlphaModifiers.alpha(
                    ConstraintLayoutScope.constrainAs(companion, detailsRef, detailsBlock),
                    (detailsAlpha.value as Number).toFloat()
                )
            )

            // Nested constraint layout for the details section.
            composer.startReplaceableGroup(-270267587)
            // The nested layout needs three objects remembered without keys, which live as long as
            // this position: the measurer, the inner scope and a remeasure flag.
            composer.startReplaceableGroup(-3687241)
            var measurerValue = composer.rememberedValue()
            if (measurerValue === empty) {
                measurerValue = SemanticsProperties()
                composer.updateRememberedValue(measurerValue)
            }
            composer.endReplaceableGroup()
            val measurer = measurerValue as SemanticsProperties
            composer.startReplaceableGroup(-3687241)
            var innerScopeValue = composer.rememberedValue()
            if (innerScopeValue === empty) {
                innerScopeValue = ConstraintLayoutScope()
                composer.updateRememberedValue(innerScopeValue)
            }
            composer.endReplaceableGroup()
            val innerScope = innerScopeValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var remeasureValue = composer.rememberedValue()
            // NeverEqualPolicy makes every write count as a change, so setting the flag to the
            // same value still invalidates its readers.
            if (remeasureValue === empty) {
                remeasureValue = SnapshotStates.mutableStateOf(false, NeverEqualPolicy.INSTANCE)
                composer.updateRememberedValue(remeasureValue)
            }
            composer.endReplaceableGroup()
            // The returned pair carries the nested layout's measure policy and a callback that is
            // passed into InnerCardContent as helpersChanged.
            val pair = ConstraintLayoutPolicies.rememberMeasurePolicy(
                innerScope,
                remeasureValue as MutableState<*>,
                measurer,
                composer
            )
            val measurePolicy = pair.first as MeasurePolicy
            val helpersChanged = pair.second as Function0<*>
            // Semantics built from LayoutSemantics(measurer) are added over the details modifier,
            // using the same measurer the measure policy was given.
            val semanticsModifier = SemanticsModifiers.semantics(detailsModifier, false, LayoutSemantics(measurer))
            val density = this.density
            val footerRef = this.footerRef
            val innerContentRef = this.innerContentRef
            val headlineAlpha = this.headlineAlpha
            val bodyAlpha = this.bodyAlpha
            val footnoteAlpha = this.footnoteAlpha
            val darkMode = this.darkMode
            // InnerCardContent receives the inner scope, the inner references and all three text
            // alpha states. It is wrapped in a composable lambda under a fixed key so its identity
            // stays stable across recompositions.
            Layouts.layout(
                semanticsModifier,
                ComposableLambdas.composableLambda(
                    composer,
                    -819894182,
                    InnerCardContent(
                        innerScope,
                        helpersChanged,
                        innerContentRef,
                        headlineAlpha,
                        bodyAlpha,
                        footnoteAlpha,
                        darkMode,
                        density,
                        footerRef
                    )
                ),
                measurePolicy,
                composer,
                48,
                0
            )
            // Closes the group opened just before the nested layout's remembered objects.
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-28673784)
            // The share button is also keyed on cardRef. BottomConstraints2 puts it
            // Dimens.verticalGap below the card and centres it between the parent's sides.
            val cardChangedForShare = composer.changed(cardRef)
            var shareConstraints = composer.rememberedValue()
            if (cardChangedForShare || shareConstraints === empty) {
                shareConstraints = BottomConstraints2(cardRef)
                composer.updateRememberedValue(shareConstraints)
            }
            val shareBlock = shareConstraints as Function1<*, *>
            composer.endReplaceableGroup()
            val shareButtonRef = this.shareButtonRef
            val shareModifier = AlphaModifiers.alpha(
                ConstraintLayoutScope.constrainAs(companion, shareButtonRef, shareBlock),
                (shareButtonAlpha.value as Number).toFloat()
            )
            composer.startReplaceableGroup(-28663610)
            val shareDensity = this.density
            // The share action is rebuilt when density, view or fragment changes. cardBounds is
            // not a key because IdCardBitmapProvider reads its value only when it is invoked.
            val densityChanged = composer.changed(shareDensity)
            val view = this.view
            // Plain or is used rather than ||, so every changed and changedInstance call runs.
            // Each check keeps its slot even when an earlier one has already reported a change.
            val viewChanged = densityChanged or composer.changedInstance(view)
            val fragment = this.fragment
            val shouldRecreate = viewChanged or composer.changedInstance(fragment)
            var shareAction = composer.rememberedValue()
            if (shouldRecreate || shareAction === empty) {
                shareAction = IdCardBitmapProvider(shareDensity, fragment, cardBounds, view)
                composer.updateRememberedValue(shareAction)
            }
            val onShare = shareAction as Function0<*>
            composer.endReplaceableGroup()
            val clickableModifier = androidx.compose.foundation.e_2.c(shareModifier, false, onShare, 7)

            // Share button row: icon box followed by the label.
            val horizontalArrangement = Arrangement.start
            val verticalAlignment = Alignments.Companion.centerVertically
            composer.startReplaceableGroup(693286680)
            // The row lays out the icon box and then the label from the start edge, centred
            // vertically.
            val rowPolicy = RowLayouts.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer)
            composer.startReplaceableGroup(-1323940314)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val constructor = ComposeUiNode.Companion.constructor
            val rowMaterializer = Layouts.materializerOf(clickableModifier)
            // A node is only started when the composer's applier is an Applier; otherwise
            // ComposerChecks.invalidApplier is called first.
            if (composer.applier !is Applier<*>) {
                ComposerChecks.invalidApplier()
            }
            composer.startReusableNode()
            // A new layout node is created on first insertion. On recomposition the existing node
            // is reused and only its properties are set again.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.setMeasurePolicy
            Updater.set(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.setLocalMap
            Updater.set(composer, rowLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.setKeyHash
            // The key hash is written only when the node is new or the stored hash differs.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposerHashes.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.b(0, rowMaterializer, SkippableUpdater(composer), composer, 2058660585)

            val center = Alignments.Companion.center
            val sizedModifier = androidx.compose.foundation.layout.g_2.j(companion, Dimens.iconContainerSize)
            val isDark = this.darkMode
            // Colours invert with darkMode. In dark mode the circle gets ThemeColors.light and the
            // icon tint ThemeColors.dark; otherwise it is the other way round, so icon and circle
            // contrast.
            val iconBoxModifier = androidx.compose.foundation.c_2.b(
                sizedModifier,
                if (isDark) ThemeColors.light else ThemeColors.dark,
                Shapes.circle
            )
            composer.startReplaceableGroup(733328855)
            val boxPolicy = BoxLayouts.rememberBoxMeasurePolicy(center, false, composer)
            composer.startReplaceableGroup(-1323940314)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val boxMaterializer = Layouts.materializerOf(iconBoxModifier)
            if (composer.applier !is Applier<*>) {
                ComposerChecks.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, boxPolicy, setMeasurePolicy)
            Updater.set(composer, boxLocalMap, setLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                ComposerHashes.applyKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            android.support.v4.media.session.a_2.b(0, boxMaterializer, SkippableUpdater(composer), composer, 2058660585)
            val painter = PainterResources.painterResource(2131231289, composer)
            val tint: Long
            if (isDark) {
                tint = ThemeColors.dark
            } else {
                tint = ThemeColors.light
            }
            val filter: ColorFilter
            // Android 10 (API 29) added the blend-mode colour filter. Older versions get a
            // PorterDuffColorFilter built from the tint converted to ARGB and the same mode code
            // converted to a PorterDuff mode.
            if (Build.VERSION.SDK_INT >= 29) {
                filter = BlendModeFilters.INSTANCE.create(tint, 5)
            } else {
                val argb = ColorConvertKt.toArgb(tint)
                val mode = PorterDuffModes.toPorterDuffMode(5)
                filter = PorterDuffColorFilter(argb, mode)
            }
            // The tint, the mode and the platform filter all go into one BlendModeColorFilter,
            // which is passed to the image.
            val colorFilter = BlendModeColorFilter(tint, 5, filter)
            Images.image(painter, null, null, null, ContentScale.Companion.fit, 0.0f, colorFilter, composer, 24624, 44)
            // Closes the icon box node; the row stays open for the spacer and the label.
            GroupEnds.endNodeGroup(composer)

            Spacers.spacer(androidx.compose.foundation.layout.g_2.n(companion, Dimens.iconSpacing), composer)
            val label = StringResources.stringResource(2132017740, composer)
            // The label colour follows the same inversion: ThemeColors.lightText in dark mode,
            // ThemeColors.dark otherwise.
            val textColor = if (isDark) ThemeColors.lightText else ThemeColors.dark
            val baseStyle = AppTypography.DEFAULT.buttonLabel
            // The label style starts from AppTypography's buttonLabel and passes explicit 15 sp
            // and 19.6 sp sizes to TextStyle.fromDefaults.
            TextComposables.text(
                label, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.fromDefaults(
                    0, 16646141, 0L, TextUnitKt.sp(15), 0L, TextUnitKt.sp(19.6), null, baseStyle,
                    null, null, null, null
                ),
                composer, 0, 0, 65530
            )
            // Closes the row node.
            GroupEnds.endNodeGroup(composer)

            val gapModifier = androidx.compose.foundation.layout.g_2.d(companion, DefaultDimens.verticalGap)
            composer.startReplaceableGroup(-28571786)
            // This block is keyed on shareButtonRef. TopConstraints2 places the spacer, built on
            // gapModifier from DefaultDimens.verticalGap, directly under the share button with no
            // margin.
            val shareButtonChanged = composer.changed(shareButtonRef)
            var spacerConstraints = composer.rememberedValue()
            if (shareButtonChanged || spacerConstraints === empty) {
                spacerConstraints = TopConstraints2(shareButtonRef)
                composer.updateRememberedValue(spacerConstraints)
            }
            val spacerBlock = spacerConstraints as Function1<*, *>
            composer.endReplaceableGroup()
            Spacers.spacer(ConstraintLayoutScope.constrainAs(gapModifier, bottomSpacerRef, spacerBlock), composer)
            // Closes the replaceable group opened at the start of the composed branch; every group
            // started in between has its matching end before this point.
            composer.endReplaceableGroup()
        }
    }
}
