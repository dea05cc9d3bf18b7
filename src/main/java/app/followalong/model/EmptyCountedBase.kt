package app.followalong.model

/**
 * Both constructors pass zero to CountedBase, whatever argument is given.
 */
open class EmptyCountedBase : CountedBase {
    constructor() : super(0)

    // The given count is ignored; the base always starts at zero.
    constructor(count: Int) : super(0)
}
