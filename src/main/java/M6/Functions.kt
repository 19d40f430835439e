package M6

// Bridges for the renamed kotlin.jvm.functions types (Function0 to Function4). They are aliases,
// so lambdas from anywhere pass the casts that the compiled-form code makes.
typealias a_2<R> = () -> R
typealias d<P1, R> = (P1) -> R
typealias f_2<P1, P2, R> = (P1, P2) -> R
typealias g_2<P1, P2, P3, R> = (P1, P2, P3) -> R
typealias h_2<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R
