package J2

/** Bridge for the renamed `NoWhenBranchMatchedException` (thrown with or without an unused argument). */
class c_2 : NoWhenBranchMatchedException {
    constructor() : super()

    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Int) : super()
}
