/*
 * Draws one onboarding pager page as a composable function that takes a composer and a
 * changed-flags int. pageIndex, isCompact and isSelected choose the picture id, whether a border
 * shows, and the label's text and colors. Whenever content is emitted, the picture is drawn. A
 * gradient tied to imageRef and a label box tied to labelRef are added only when not compact. The
 * composer calls keep a fixed order on both the compact and non-compact paths, and changes to
 * either branch must keep it.
 */
package app.onboarding.actions

import P.S3_2
import X.G1_2
import X.c1_2
import com.gartedor.gartedor66.onboarding.ui.ChangeYourLifeFragment
import com.gartedor.gartedor66.onboarding.ui.GradientConstraints
import com.gartedor.gartedor66.onboarding.ui.LabelConstraints
import kotlin.Unit
import q0.u0_2
import theme.AppColors
import style.Dimens as AppDimens
import app.ui.style.AppTypography

class ChangeYourLifePageContent(
    val semanticsState: h1.p_2,
    val onPageClick: () -> Unit,
    val pageIndex: Int,
    val fragment: ChangeYourLifeFragment,
    val isCompact: Boolean,
    val isSelected: Boolean
) : Function2<X.l_2, Int, Unit> {
    override fun invoke(composer: X.l_2, changed: Int) {
        // Content is skipped only when composer.i() is true and the masked flags equal 2. For
        // example, changed = 2 gives (2 and 0xb) xor 2 = 0, while changed = 3 gives 1, so content
        // is emitted whatever composer.i() returns.
        if (((changed and 0xb) xor 2) == 0 && composer.i()) {
            composer.E()
        }
        else {
            // Opens the layout group and creates the two constraint references
            val layoutScope = Zg.c_2.c(semanticsState, composer, 677297632).`this$0`
            // Both references come from one scope. imageRef anchors only the gradient and labelRef
            // only the label, so in compact mode neither is used after it is created.
            val imageRef = layoutScope.b()
            val labelRef = layoutScope.b()
            // Pages 0 to 2 each have three ids: non-compact, compact selected and compact
            // unselected. For example, pageIndex 1, compact and unselected gives 2131230886. Any
            // other pageIndex falls back to page 0's non-compact id, even when compact.
            val drawableId = if (pageIndex == 0) {
                if (isCompact) {
                    if (isSelected) 2131230882
                    else 2131230883
                }
                else 2131230881
            }
            else if (pageIndex == 1) {
                if (isCompact) {
                    if (isSelected) 2131230885
                    else 2131230886
                }
                else 2131230884
            }
            else if (pageIndex == 2) {
                if (isCompact) {
                    if (isSelected) 2131230888
                    else 2131230889
                }
                else 2131230887
            }
            else 2131230881
            val painter = K0.d_2.a(drawableId, composer)
            val contentScale = D0.f_2.a_2.a
            val modifierCompanion = androidx.compose.ui.e_2.a_2.b
            val imageModifier = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.g_2.c(modifierCompanion, 1.0f),
                0.9093567f
            )
            // Only the unselected page gets a visible border
            val borderWidth = if (!isSelected) 1f else 0f
            val borderColor = AppColors.accent
            val cornerRadius = AppDimens.cornerRadius
            // The same L.g_2.b(cornerRadius) value goes to both wrappers around imageModifier and
            // again to the gradient below, so changing cornerRadius changes all three together.
            A.U_2.a(
                painter,
                "Pager Image",
                n0.h_2.a(A.k_2.a(imageModifier, borderWidth, borderColor, L.g_2.b(cornerRadius)), L.g_2.b(cornerRadius)),
                null,
                contentScale,
                0.0f,
                null,
                composer,
                24624,
                104
            )
            // This call and the composer.J after the gradient block run on both paths. An early
            // return inside the branch would skip that J.
            composer.v(437531516)
            val emptyMarker = X.l_2.a_2.a
            if (!isCompact) {
                val gradientModifier = androidx.compose.foundation.layout.b_2.a(modifierCompanion, 1.866f)
                composer.v(437539048)
                var gradientConstraints = composer.w()
                // The value read back is compared by identity with X.l_2.a_2.a. Only on a match is
                // GradientConstraints.INSTANCE used and passed to composer.p; otherwise the stored
                // value is reused.
                if (gradientConstraints === emptyMarker) {
                    gradientConstraints = GradientConstraints.INSTANCE
                    composer.p(gradientConstraints)
                }
                val gradientBlock = gradientConstraints as Function1<*, *>
                composer.J()
                // The gradient starts from modifierCompanion, not imageModifier, so its placement
                // comes from imageRef's constraint block. It then takes the image's cornerRadius.
                val clippedGradient = n0.h_2.a(
                    h1.p_2.a(gradientModifier, imageRef, gradientBlock),
                    L.g_2.b(cornerRadius)
                )
                val black = q0.S_2.b
                val gradientColors = arrayOf(
                    q0.S_2(q0.S_2.b(black, 0.0f)),
                    q0.S_2(q0.S_2.b(black, 0.7f))
                )
                E.k_2.a(
                    androidx.compose.foundation.c_2.a(
                        clippedGradient,
                        q0.I_2.a_2.b(El.t_2.j(gradientColors), 0.0f, 14),
                        null,
                        6
                    ),
                    composer,
                    0
                )
            }
            composer.J()
            composer.v(437570659)
            if (!isCompact) {
                composer.v(437574787)
                var labelConstraints = composer.w()
                if (labelConstraints === emptyMarker) {
                    labelConstraints = LabelConstraints.INSTANCE
                    composer.p(labelConstraints)
                }
                val labelBlock = labelConstraints as Function1<*, *>
                composer.J()
                // The label is tied to labelRef and wrapped with L.g_2.b(5) rather than
                // cornerRadius. Its background then follows isSelected.
                val labelModifier = androidx.compose.foundation.c_2.b(
                    n0.h_2.a(h1.p_2.a(modifierCompanion, labelRef, labelBlock), L.g_2.b(5)),
                    if (isSelected) AppColors.labelBackgroundSelected else AppColors.labelBackground,
                    u0_2.a
                )
                // Box layout node holding the step label
                composer.v(733328855)
                val measurePolicy = E.k_2.c(k0.b_2.a_2.a, false, composer)
                composer.v(-1323940314)
                val compositeKeyHash = composer.F()
                val localMap = composer.n()
                val nodeFactory = F0.e_2.a_2.b_5
                val materializer = D0.v_2.b(labelModifier)
                // If composer.j() is not an X.e_2, X.i_2.b() runs and a NullPointerException is
                // thrown, so nothing below is reached.
                if (composer.j() !is X.e_2) {
                    X.i_2.b()
                    throw NullPointerException()
                }
                composer.B()
                if (composer.f()) {
                    composer.D(nodeFactory)
                } else {
                    composer.o()
                }
                G1_2.a(composer, measurePolicy, F0.e_2.a_2.f_4)
                G1_2.a(composer, localMap, F0.e_2.a_2.e_4)
                val setCompositeKeyHash = F0.e_2.a_2.i
                // F1.o_2.h runs when composer.f() is true, the same flag that chose D(nodeFactory)
                // above, or when the stored value differs from compositeKeyHash.
                if (composer.f() || composer.w() != compositeKeyHash) {
                    F1.o_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                android.support.v4.media.session.a_2.b(0, materializer, c1_2(composer), composer, 2058660585)
                val textModifier = androidx.compose.foundation.layout.f_2.f(modifierCompanion, AppDimens.labelPadding)
                val stepLabel = K0.g_2.a(
                    when (pageIndex) {
                        0 -> 2132017721
                        1 -> 2132017720
                        2 -> 2132017722
                        else -> 2132017724
                    },
                    composer
                )
                val textColor = if (isSelected) q0.S_2.e else q0.S_2.b
                val baseStyle = AppTypography.defaults.label
                val labelStyle = N0.D_2.a(
                    0, 16646137, 0L, E2.m_2.d(12), 0L, E2.m_2.c(19.6), null, baseStyle, null, S0.B_2.e, null,
                    null
                )
                S3_2.b(
                    stepLabel, textModifier, textColor, 0L, null, null, null, 0L, null, Y0.h_2(3), 0L, 0, false, 0, 0,
                    null, labelStyle, composer, 0, 0, 65016
                )
                Ib.p_2.g(composer)
            }
            composer.J()
            composer.J()
        }
    }
}
