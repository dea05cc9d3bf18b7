package app.ui.style

import N0.D_2
import Nb.c_2
import P.U3_2
import S0.B_2
import S0.m_2
import S0.s_2
import com.gartedor.train.R

/**
 *
 * # App Typography
 *
 * ### Label stylings for theming throughout the codebase
 */
object AppTypography
{
    // =========================================================================
    // region Variables
    // =========================================================================

    private val emphasisSmallStyle: s_2 = m_2.a(
        c_2.d(R.font.montserrat_bold,   B_2.i, 0, 12),
        c_2.d(R.font.montserrat_medium, B_2.l, 0, 12),
        c_2.d(R.font.montserrat_light,  B_2.g, 0, 12),
        c_2.d(R.font.montserrat_thin,   B_2.k, 0, 12),
        c_2.d(R.font.montserrat_italic, B_2.m, 1, 8)
    )

    // Both font styles sit above the typographies that read them; moved below, they would still be
    // null when smallTypography is built. This one offers two faces, against five in
    // emphasisSmallStyle.
    private val captionSmallStyle: s_2 = m_2.a(
        c_2.d(R.font.gotham_bold,  B_2.i, 0, 12),
        c_2.d(R.font.gotham_book,  B_2.j, 0, 12))

    // endregion - variables
    // =========================================================================
    // region Themes
    // =========================================================================

    val smallTypography = U3_2(
        D_2(0L, E2.m_2.d(25), B_2.l, null, emphasisSmallStyle, E2.m_2.c(-0.5), 0L, 16777049),
        D_2(0L, E2.m_2.d(20), B_2.l, null, emphasisSmallStyle, 0L, 0L, 16777177),
        D_2(0L, E2.m_2.d(18), B_2.l, null, emphasisSmallStyle, 0L, 0L, 16777177),
        D_2(0L, E2.m_2.d(16), B_2.l, null, emphasisSmallStyle, E2.m_2.c(0.7), 0L, 16777049),
        D_2(0L, E2.m_2.d(14), B_2.l, null, emphasisSmallStyle, E2.m_2.d(0), E2.m_2.d(19), 16645977),
        D_2(0L, E2.m_2.d(12), B_2.l, null, emphasisSmallStyle, 0L, 0L, 16777177),
        D_2(0L, E2.m_2.d(14), B_2.i, null, captionSmallStyle, 0L, E2.m_2.d(20), 16646105),
        D_2(0L, E2.m_2.d(10), B_2.i, null, emphasisSmallStyle, E2.m_2.c(0.8), E2.m_2.c(12.19), 16645977),
        D_2(0L, E2.m_2.d(14), B_2.i, null, null, 0L, E2.m_2.d(21), 16646137),
        D_2(0L, E2.m_2.d(16), B_2.i, null, captionSmallStyle, 0L, 0L, 16777177),
        D_2(0L, E2.m_2.d(14), B_2.l, null, emphasisSmallStyle, E2.m_2.d(1), 0L, 16777049),
        12289)

    // Only the first two entries are given; the other nine slots are passed as null, so those text
    // styles come only from the final integer argument and U3_2.
    val largeTypography = U3_2(
        D_2(0L, E2.m_2.d(32), B_2.l, null, emphasisSmallStyle, 0L, E2.m_2.d(0), 16646105),
        D_2(0L, E2.m_2.d(21), B_2.i, null, captionSmallStyle, 0L, E2.m_2.d(25), 16646105),
        null, null, null, null, null, null, null, null, null,
        16377)

    // endregion - themes
}
