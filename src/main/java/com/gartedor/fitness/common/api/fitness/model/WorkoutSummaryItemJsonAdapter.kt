package com.gartedor.fitness.common.api.fitness.model

import g.n.a.b0.c
import g.n.a.l
import g.n.a.q
import g.n.a.v
import g.n.a.y

class WorkoutSummaryItemJsonAdapter(moshi: y) : l<WorkoutSummaryItem>() {
    /**
     * Index 0 is "type", read into internalType, and index 1 is "value". The nested index checks
     * in fromJson depend on this order.
     */
    val options: q.a = q.a.a("type", "value")
    val stringAdapter: l<String> = moshi.d(String::class.java, emptySet(), "internalType")
    val intAdapter: l<Int> = moshi.d(Int::class.javaPrimitiveType!!, emptySet(), "value")

    override fun fromJson(reader: q): WorkoutSummaryItem {
        reader.i()
        var internalType: String? = null
        var value: Int? = null
        while (reader.J()) {
            val selectIndex: Int = reader.P0(options)
            if (selectIndex != -1) {
                if (selectIndex != 0) {
                    if (selectIndex == 1) {
                        val nextInt = intAdapter.fromJson(reader)
                        if (nextInt == null) {
                            // A null "value" fails at once. The error uses the property name
                            // "value_", and so does the missing-key error below.
                            throw c.n("value_", "value", reader)
                        }
                        value = nextInt
                    }
                } else {
                    internalType = stringAdapter.fromJson(reader)
                    if (internalType == null) {
                        throw c.n("internalType", "type", reader)
                    }
                }
            } else {
                // Unknown property: skip its name and value
                reader.V0()
                reader.Z0()
            }
        }
        reader.y()
        // Both keys are required. An absent key fails here, after the whole object is read, and a
        // duplicated key keeps its last value.
        if (internalType == null) {
            throw c.g("internalType", "type", reader)
        }
        if (value != null) {
            return WorkoutSummaryItem(internalType, value)
        }
        throw c.g("value_", "value", reader)
    }

    override fun toJson(writer: v, value: WorkoutSummaryItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.i()
        writer.M("type")
        // internalType is written back as read, so an unrecognised type string survives a write
        // unchanged.
        stringAdapter.toJson(writer, value.internalType)
        writer.M("value")
        intAdapter.toJson(writer, Integer.valueOf(value.value))
        writer.D()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WorkoutSummaryItem)"
    }
}
