package params

/** Three values handed to a use case as one input, in the order the caller gives them. */
data class Triplet<A, B, C>(val first: A, val second: B, val third: C)
