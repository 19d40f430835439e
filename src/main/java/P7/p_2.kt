package P7

/** Bridge for the renamed `retrofit2.HttpException`. */
typealias p_2 = retrofit2.HttpException
