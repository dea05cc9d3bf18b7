package com.gartedor.contentful.sync.room

import com.gartedor.contentful.sync.room.DrataVioWorkout.Round
import com.gartedor.contentful.sync.room.DrataVioWorkout.RoundType
import com.gartedor.contentful.sync.room.DrataVioWorkout.Step
import ok.B_2
import ok.k_2
import ok.p_2
import ok.u_2
import ok.y_2
import qk.c_2

/**
 * Round has no defaulted properties, so unlike DrataVioWorkout it needs no bit mask or
 * reflection and always calls the constructor directly.
 */
public class DrataVioWorkout_RoundJsonAdapter(
  moshi: y_2,
) : k_2<Round>() {
  /**
   * Each key's position is the index handled in fromJson's when, so the two must change together.
   */
  private val options: p_2.a_2 = p_2.a_2.a("title",
      "subtitle", "type", "steps")

  private val titleAdapter: k_2<String> = moshi.b(String::class.java,
      emptySet(), "title")

  private val subtitleAdapter: k_2<String?> = moshi.b(String::class.java,
      emptySet(), "subtitle")

  private val typeAdapter: k_2<RoundType> =
      moshi.b(RoundType::class.java, emptySet(), "type")

  private val stepsAdapter:
      k_2<List<Step>> = moshi.b(B_2.d(List::class.java,
      Step::class.java), emptySet(), "steps")

  override fun fromJson(reader: p_2): Round {
    var title: String? = null
    var subtitle: String? = null
    var type: RoundType? = null
    var steps: List<Step>? = null
    reader.g()
    while (reader.m()) {
      when (reader.Y(options)) {
        0 -> title = titleAdapter.fromJson(reader) ?: throw c_2.j("title",
            "title", reader)
        // subtitle is the only optional key. A missing key and an explicit null both leave it
        // null.
        1 -> subtitle = subtitleAdapter.fromJson(reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw c_2.j("type", "type",
            reader)
        3 -> steps = stepsAdapter.fromJson(reader) ?: throw c_2.j("steps",
            "steps", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.b0()
          reader.c0()
        }
      }
    }
    reader.j()
    // title, type and steps must appear with non-null values. c_2.j covers an explicit null in the
    // loop; c_2.e covers a key that never appeared.
    return Round(
      title = title ?: throw c_2.e("title", "title", reader),
      subtitle = subtitle,
      type = type ?: throw c_2.e("type", "type", reader),
      steps = steps ?: throw c_2.e("steps", "steps", reader),
    )
  }

  override fun toJson(writer: u_2, value_: Round?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.g()
    writer.n("title")
    titleAdapter.toJson(writer, value_.title)
    writer.n("subtitle")
    subtitleAdapter.toJson(writer, value_.subtitle)
    writer.n("type")
    typeAdapter.toJson(writer, value_.type)
    writer.n("steps")
    stepsAdapter.toJson(writer, value_.steps)
    writer.k()
  }

  override fun toString(): String = "GeneratedJsonAdapter(DrataVioWorkout.Round)"
}
