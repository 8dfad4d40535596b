package it.talvelix.ui.ext

private val SOCIAL_NUMBER = Regex("[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]")

// Values of the characters in odd positions (1st, 3rd, ...) for the check character
private val ODD_VALUES = intArrayOf(1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23)

/**
 * An Italian tax code (codice fiscale): 16 characters in the official layout, ending with the
 * check character computed from the first 15. Letters may be in either case.
 */
fun String.isValidSocialNumber(): Boolean {
    val code = trim().uppercase()
    if (!SOCIAL_NUMBER.matches(code)) {
        return false
    }
    var sum = 0
    for (i in 0 until 15) {
        val c = code[i]
        val index = if (c.isDigit()) c - '0' else c - 'A'
        sum += if (i % 2 == 0) ODD_VALUES[index] else index
    }
    return code[15] == 'A' + sum % 26
}
