/*
 * Turns markup text into a styled CharSequence in two passes. renderMarkup first calls scanTags,
 * which copies the text into a SpannableStringBuilder, strips the paired markers listed in
 * tagHandlers, and spans what they enclose, using a stack of open positions. applySpans then runs
 * markupRules in order. These rules expand bold-font and color pattern tags into size,
 * text-appearance and foreground-color spans, and an optional link pass runs last. The handler map
 * and the rule list are shared by every call. The tag stack and the builder are new on each call.
 */
package spans

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import androidx.core.util.Pair
import com.elnenor.commons.logging.CrashLogger
import com.elnenor.fitsosports.R
import com.elnenor.uikit.atom.ZTextView
import com.elnenor.uikit.data.ColorData
import com.elnenor.uikit.data.text.TextSizeData
import com.elnenor.uikit.utils.AppResources
import com.elnenor.uikit.utils.getTextViewType
import com.elnenor.uikit.utils.resolveColor
import helpers.AdapterItemUtils
import textformat.SpanRule
import java.util.ArrayDeque
import java.util.Deque

object MarkupFormatter {
    /**
     * Exposes the singleton as a static field for Java callers.
     */
    @JvmField
    val instance: MarkupFormatter = this

    /**
     * applySpans runs these in list order, so bold-font tags are expanded before color tags.
     */
    val markupRules: List<SpanRule> = arrayListOf<SpanRule>(
        BoldTagFormatter(),
        ColorSpanFormatter()
    )

    fun renderMarkup(
        formatting: CharSequence,
        checkForLinks: Boolean = false,
        ctx: Context = AppResources.getContext(),
    ): CharSequence {
        // Empty input returns a plain empty String rather than a spannable.
        if (formatting.isEmpty()) return ""
        // Each entry is the builder offset where a marker opened, paired with the marker text.
        val tagStack = ArrayDeque<Pair<Int, String>>()
        var spanned = SpannableStringBuilder()
        scanTags(formatting, tagStack, spanned, tagHandlers)
        return applySpans(spanned, checkForLinks, ctx)
    }

    // Copies s into builder without its tag markers; a marker equal to the last open one closes it and applies its span.
    fun scanTags(
        s: CharSequence,
        stack: Deque<Pair<Int, String>>,
        builder: SpannableStringBuilder,
        indexedHandlers: HashMap<String, SpanTagHandler>
    ) {
        var spannableStringBuilder1 = builder
        val formatting = s.toString()
        // Markers are tried in HashMap key order, not in the order the handlers were registered.
        val openTags = ArrayList<String>(indexedHandlers.keys)

        var parserIndex = 0
        while (parserIndex < s.length) {
            var matched = false

            for (i in openTags.indices) {
                val openTag = openTags[i]
                if (formatting.startsWith(openTag, parserIndex)) {
                    parserIndex += openTags[i].length

                    // A marker equal to the innermost open one closes it. For example, "~~ab~~"
                    // pushes (0,"~~"), appends "ab", then closes with applySpan(builder, 0, 2). A
                    // different marker always opens a new level, even if that marker is already
                    // open deeper in the stack, so pairs must close innermost first.
                    if (stack.peek()?.second == openTags[i]) {
                        val start = stack.pop()
                        val handler = indexedHandlers[start.second]!!
                        spannableStringBuilder1 =
                            handler.applySpan(spannableStringBuilder1, start.first, spannableStringBuilder1.length)!!
                    } else {
                        // The current builder length is where the enclosed text will start.
                        stack.push(Pair(spannableStringBuilder1.length, openTags[i]))
                    }
                    matched = true
                    break
                }
            }
            // Characters that are not part of a marker are copied one at a time. Markers are never
            // copied, so a marker that stays unclosed is dropped from the text and gets no span.
            if (!matched) {
                spannableStringBuilder1.append(s[parserIndex])
                parserIndex++
            }
        }
    }

    /**
     * A handler whose open tag matches an earlier one replaces it. A null open tag throws.
     */
    fun indexHandlers(vararg handlers: SpanTagHandler): HashMap<String, SpanTagHandler> {
        val map = HashMap<String, SpanTagHandler>()
        handlers.forEach { map[it.getOpenTag()!!] = it }
        return map
    }

    val tagHandlers = indexHandlers(
        BoldTagHandler(),
        ItalicSpanFormatter(0),
        StrikethroughTagHandler(),
        UnderlineLinkFormatter()
    )

    /**
     * The color and bold rules are expanded inline here only when ctx is non-null. Without a
     * context, those rules and every other rule go through their own apply.
     */
    fun applySpans(
        spannableStringBuilder: SpannableStringBuilder,
        checkForLinks: Boolean,
        ctx: Context?
    ): SpannableStringBuilder {
        var builder = spannableStringBuilder
        markupRules.forEach { rule: SpanRule ->

            if (rule is ColorSpanFormatter && ctx != null) {
                // This pass works on a copy, with text and spans, of the current builder.
                builder = SpannableStringBuilder(builder)

                // Each round searches again from the start, because replacing a tag shifts the
                // text after it. The loop ends once no tag matches.
                while (true) {
                    val matcher =
                        ColorSpanFormatter.COLOR_PATTERN.matcher(builder)
                    if (!matcher.find()) {
                        break
                    }
                    // Group 2 is read as the color value and group 4 as the wrapped text.
                    val colorValue = matcher.group(2)
                    var startSpan = -1
                    var endSpan = -1
                    try {
                        startSpan = matcher.start(4)
                        endSpan = matcher.end(4)
                    } catch (e: IllegalStateException) {
                        // A failure is logged and leaves both offsets at -1, which skips the
                        // replacement.
                        CrashLogger.reportException(e)
                    }
                    if (startSpan != -1 && endSpan != -1) {
                        val spannable = builder.subSequence(startSpan, endSpan)
                        // First the whole value is looked up as a color resource name.
                        var color = AppResources.getColorByName(colorValue)
                        // A value such as "red-500" splits into "red" and "500". Because "500"
                        // parses as an integer, the color comes from resolveColor, and 0 is used
                        // if that gives null. "red-x" keeps the name lookup, and because trailing
                        // empty parts are dropped, "red-" yields one part and also keeps it.
                        if (colorValue?.contains("-") == true) {
                            val strings = colorValue.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (strings.size == 2) {
                                val integerString = strings[1]
                                val isInteger = if (!TextUtils.isEmpty(integerString)) {
                                    try {
                                        integerString.toInt()
                                        true
                                    } catch (e: Exception) {
                                        false
                                    }
                                } else {
                                    false
                                }
                                if (isInteger) {
                                    color = resolveColor(ctx, ColorData(strings[0], strings[1])) ?: 0
                                }
                            }
                        }
                        // The whole tag match is swapped for its inner text. The span then runs
                        // from the match start over that text's length, and the match start is
                        // still valid after the replace.
                        builder.replace(matcher.start(), matcher.end(), spannable)
                        builder.setSpan(
                            ForegroundColorSpan(color),
                            matcher.start(),
                            matcher.start() + spannable.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else if (rule is BoldTagFormatter && ctx != null) {
                builder = SpannableStringBuilder(builder)
                while (true) {
                    val matcher = BoldTagFormatter.TAG_PATTERN.matcher(builder)
                    if (!matcher.find()) break
                    val fontProperties =
                        matcher.group(2)?.split(BoldTagFormatter.DASH_REGEX)
                    var startSpan = -1
                    var endSpan = -1
                    try {
                        startSpan = matcher.start(4)
                        endSpan = matcher.end(4)
                    } catch (e: IllegalStateException) {
                        CrashLogger.reportException(e)
                    }
                    if (startSpan != -1 && endSpan != -1) {
                        val content = builder.subSequence(startSpan, endSpan)
                        val fontFamily =
                            AdapterItemUtils.safeGet(fontProperties, 0) ?: "regular"
                        val fontWeightString = AdapterItemUtils.safeGet(fontProperties, 1) ?: "500"
                        // The text type number from getTextViewType drives both the pixel size and
                        // the weight below.
                        val fontSize =
                            getTextViewType(
                                TextSizeData(
                                    fontFamily,
                                    fontWeightString,
                                )
                            )
                        val fontSizeResId = ZTextView.getTextSizeRes(fontSize)
                        val fontSizeInPixels =
                            ctx.resources.getDimensionPixelSize(fontSizeResId)
                        // Text types come in groups of ten, one weight step per group starting at 300
                        val fontWeightLevel = 3 + fontSize / 10
                        // Integer division: type 23 gives level 3+2=5, so 500, which is Medium,
                        // and type 55 gives 800, which is ExtraBold. Type 60 or above gives 900 or
                        // more and falls to Regular.
                        val fontWeight = fontWeightLevel * 100
                        val textAppearance = when (fontWeight) {
                            100 -> R.style.TextAppearance_Sushi_Thin
                            200 -> R.style.TextAppearance_Sushi_ExtraLight
                            300 -> R.style.TextAppearance_Sushi_Light
                            400 -> R.style.TextAppearance_Sushi_Regular
                            500 -> R.style.TextAppearance_Sushi_Medium
                            600 -> R.style.TextAppearance_Sushi_SemiBold
                            700 -> R.style.TextAppearance_Sushi_Bold
                            800 -> R.style.TextAppearance_Sushi_ExtraBold
                            else -> R.style.TextAppearance_Sushi_Regular
                        }
                        // The tag is replaced by its content, and both spans then cover exactly
                        // that content.
                        builder.replace(matcher.start(), matcher.end(), content)
                        builder.setSpan(
                            AbsoluteSizeSpan(fontSizeInPixels),
                            matcher.start(),
                            matcher.start() + content.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        builder.setSpan(
                            TextAppearanceSpan(
                                ctx,
                                textAppearance
                            ),
                            matcher.start(),
                            matcher.start() + content.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else {
                builder = rule.apply(builder)
            }
        }
        // The return value of apply is discarded, and builder is returned as it stands after that
        // call.
        if (checkForLinks) {
            LinkFormatter().apply(builder)
        }
        return builder
    }

    /**
     * Returns the same shared map every time, so a caller that changes it affects all later
     * renderMarkup calls.
     */
    val defaultTagHandler: HashMap<String, SpanTagHandler>
        get() = tagHandlers

    /**
     * This and the three functions after it forward unchanged to scanTags, indexHandlers,
     * applySpans and renderMarkup.
     */
    fun parseInto(
        s: CharSequence,
        stack: Deque<Pair<Int, String>>,
        builder: SpannableStringBuilder,
        indexedHandlers: HashMap<String, SpanTagHandler>
    ) = scanTags(s, stack, builder, indexedHandlers)

    fun combineHandlers(vararg handlers: SpanTagHandler) = indexHandlers(*handlers)

    fun buildText(builder: SpannableStringBuilder, checkForLinks: Boolean, ctx: Context?) =
        applySpans(builder, checkForLinks, ctx)

    fun renderMarkupWithContext(formatting: CharSequence, checkForLinks: Boolean, ctx: Context) =
        renderMarkup(formatting, checkForLinks, ctx)
}
