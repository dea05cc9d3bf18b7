/*
 * Semantics block that hands each SemanticsScope it receives to SemanticsApplierUtils.attach,
 * along with the SemanticsProperties given at construction.
 */
package com.gartedor.gartedor66.onboarding.ui

import constraintlayout.SemanticsApplierUtils
import constraintlayout.SemanticsProperties
import kotlin.jvm.internal.Lambda
import semantics.SemanticsScope

class SemanticsSetter(val properties: SemanticsProperties) : Lambda<Unit>(1), Function1<SemanticsScope, Unit> {
    override fun invoke(scope: SemanticsScope) {
        SemanticsApplierUtils.attach(scope, properties)
    }
}
