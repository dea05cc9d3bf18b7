/*
 * Holds standalone helpers: a scope-block runner that keeps an incoming exception attached to any
 * new one, a Y position for a line-chart highlight, and structural type equivalence, where
 * areEquivalent and areEquivalentRefs call each other to compare nested arguments.
 */
package app.charts.util

import chartinterfaces.ChartView
import chartdatasets.Transformer
import typesystem.TypeSystem
import typesystem.TypeReference
import typesystem.ClassType
import typesystem.TypeArgument
import flow.Scope
import charts.LineChartView
import charts.LineDataProvider
import types.SimpleType

object ChartHelper {

    /**
     * If block finishes normally, exception is not rethrown; only a throwable raised by block
     * propagates.
     */
    suspend fun Scope.handleWithSuppressed(
        block: suspend (Scope, Throwable?) -> Unit,
        exception: Throwable?
    ) {
        try {
            block(this, exception)

        } catch (e: Throwable) {
            // block 抛出异常时，将原异常附加为被抑制的异常后重新抛出
            if (exception != null && e !== exception) {
                // The identity check matters because Throwable.addSuppressed throws
                // IllegalArgumentException when given the throwable itself.
                e.addSuppressed(exception)
            }
            throw e
        }
    }

    /**
     * The casts throw ClassCastException unless chart is both a LineChartView and a
     * LineDataProvider. A non-negative yValue yields the bottom (0 if data.yMin is negative, else
     * yChartMin); a negative one yields the top (0 if data.yMax is positive, else yChartMax), or 0
     * when range is positive. Example: data.yMin = 2, yChartMin = 1, yValue = 3 gives 1.
     */
    fun computeHighlightY(transformer: Transformer, chart: ChartView): Float {
        val yChartMax = (chart as LineChartView).yChartMax
        val yChartMin = (chart as LineChartView).yChartMin
        val data = (chart as LineDataProvider).lineData
        return when {
            transformer.range() > 0 && transformer.yValue() < 0 -> 0f
            else -> {
                val max = if (data.yMax > 0) 0f else yChartMax
                val min = if (data.yMin < 0) 0f else yChartMin
                if (transformer.yValue() >= 0) {
                    min
                } else {
                    max
                }
            }
        }
    }

    fun TypeSystem.areEquivalent(typeConstructor: ClassType, another: ClassType): Boolean {
        // 如果参数数量不同，则为 false
        if (typeConstructor.argCount != another.argCount) return false
        if (typeConstructor.nullability != another.nullability) return false
        // 两者须同时有或同时没有非空形式
        if ((typeConstructor.asNotNullType() == null) != (another.asNotNullType() == null))
            return false
        if (!sameTypeConstructor(typeConstructor.getConstructor(), another.getConstructor())) return false
        // When every holds, the per-argument comparison is skipped; otherwise the arguments must
        // match in star projection, projection kind and, recursively, type.
        if (every(typeConstructor, another)) return true
        for (i in 0 until typeConstructor.argCount) {
            val typeConstructorProjection: TypeArgument = typeConstructor.getArgument(i)
            val anotherProjection: TypeArgument = another.getArgument(i)
            // 参数可能是 <*>，也可能不是 <*>。
            if (typeConstructorProjection.isStarProjection() != anotherProjection.isStarProjection()) {
                return false
            }
            if (!typeConstructorProjection.isStarProjection()) {
                if (typeConstructorProjection.projectionKind() != anotherProjection.projectionKind()) {
                    return false
                }
                if (!areEquivalentRefs(
                        typeConstructorProjection.type, anotherProjection.type
                    )
                ) return false
            }
        }
        return true
    }

    fun TypeSystem.areEquivalentRefs(first: TypeReference, second: TypeReference): Boolean {
        if (first === second) {
            return true
        }
        val firstSimple: SimpleType? = first.asSimpleType()
        val secondSimple: SimpleType? = second.asSimpleType()

        return if (firstSimple != null && secondSimple != null) {
            return areEquivalent(firstSimple, secondSimple)
        } else {
            // One simple and one composite type are never equivalent; two composite types must
            // match on both their lower and upper bounds.
            val firstComposite = first.asCompositeType()
            val secondComposite = second.asCompositeType()

            if (firstComposite != null && secondComposite != null) {
                return areEquivalent(firstComposite.lowerBound(), secondComposite.lowerBound()) &&
                        areEquivalent(firstComposite.upperBound(), secondComposite.upperBound())
            }

            return false
        }
    }

}
