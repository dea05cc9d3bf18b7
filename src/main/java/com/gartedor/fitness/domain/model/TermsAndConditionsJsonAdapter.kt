/*
 * Converts TermsAndConditions to and from a form keyed by html and version, passing each value to
 * an adapter taken from moshi. fromJson matches each name against options by index and builds the
 * object only after the loop, so a missing field throws. toJson requires a non-null value and
 * writes html before version.
 */
package com.gartedor.fitness.domain.model

import ev.w_2
import tt.l_2
import tt.q_2
import tt.v_2
import tt.z_2
import vt.c_2
import java.util.Objects

class TermsAndConditionsJsonAdapter(
    moshi: z_2
) : l_2<TermsAndConditions>() {

    /**
     * The order matters: the 0 and 1 branches in fromJson expect html first and version second.
     */
    private val options: q_2.a_2 = q_2.a_2.a("html", "version")

    private val stringAdapter: l_2<String> = moshi.d(
        String::class.java,
        w_2.a, "html"
    )

    private val intAdapter: l_2<Int> = moshi.d(
        Int::class.java,
        w_2.a, "version"
    )

    override fun fromJson(reader: q_2): TermsAndConditions {
        reader.b()

        var html: String? = null
        var version: Int? = null

        while (reader.C()) {
            when (reader.z0(options)) {
                0 -> html = stringAdapter.fromJson(reader)
                    ?: throw c_2.l("html", "html", reader)
                1 -> version = intAdapter.fromJson(reader)
                    ?: throw c_2.l("version", "version", reader)

                -1 -> {
                    reader.B0()
                    reader.C0()
                }
            }
        }
        reader.l()
        // A field that is present but null throws inside the loop, while a field that is absent
        // throws here.
        return TermsAndConditions(
            html = html ?: throw c_2.f("html", "html", reader),
            version = version ?: throw c_2.f("version", "version", reader)
        )
    }

    override fun toJson(writer: v_2, value_: TermsAndConditions?) {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        writer.G("html")
        stringAdapter.toJson(writer, value_!!.html)
        writer.G("version")
        intAdapter.toJson(writer, value_.version)
        writer.C()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TermsAndConditions)"
}
