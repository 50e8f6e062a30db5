/*
 * Top-level helpers that hand string work to library internals: a fastjson ASM context variable
 * lookup, an SVG attribute ordinal, and a RecyclerView exception label.
 */
package app.util

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory
import com.autonavi.ae.svg.SVGParser
import org.xml.sax.Attributes

/**
 * A null first or second is appended as the text "null".
 */
fun contextVar(builder: StringBuilder, first: String?, second: String?, source: ASMDeserializerFactory.Context) = source.`var`(builder.append(first).append(second).toString())

fun attributeOrdinal(source: Attributes, location: Int) = SVGParser.SVGAttr.fromString(source.getLocalName(location)).ordinal

/**
 * The builder is not cleared first, so the result keeps whatever it already held.
 */
fun appendExceptionLabel(source: RecyclerView, builder: StringBuilder) = builder.append(source.exceptionLabel()).toString()
