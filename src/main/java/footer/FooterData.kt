package footer

/** Data a screen's footer is bound from. */
interface FooterData
