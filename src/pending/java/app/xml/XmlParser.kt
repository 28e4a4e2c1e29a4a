/*
 * Parses an XML string into a string map through a SAX reader obtained from SharedHelper,
 * alongside small helpers for buffers, deferred values, single-item lists and byte output. Before
 * parsing, it turns off external DTD and entity loading, reads the encoding from the XML
 * declaration and installs an entity resolver cached on the helper. It then wires one
 * XmlContentHandler as the content, lexical and error handler. Any exception from reader setup or
 * parsing is rethrown as SdkException.
 */
package app.xml

import com.aliyun.tea.utils.StringUtils
import app.telemetry.SdkException
import app.util.SharedHelper
import app.state.RequestState
import app.sax.XmlFeatures
import org.xml.sax.InputSource
import org.xml.sax.SAXException
import org.xml.sax.SAXNotRecognizedException
import org.xml.sax.SAXNotSupportedException
import org.xml.sax.SAXParseException
import org.xml.sax.XMLReader
import app.handler.BaseUriResolver
import app.handler.XmlContentHandler
import app.io.ByteSink
import app.coroutine.Deferred
import java.io.StringReader
import java.util.Collections
import java.util.StringTokenizer

object XmlParser {
    fun parseXmlToMap(xml: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        // Input for which StringUtils.isEmpty holds returns an empty map before any reader is
        // created.
        if (StringUtils.isEmpty(xml)) {
            return map
        }
        // Disable external DTD loading and external entities
        val mreader = SharedHelper(14)
        try {
            mreader.getXmlReader().setFeature(
                "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                false
            )
            mreader.getXmlReader().setFeature(
                "http://xml.org/sax/features/external-general-entities",
                false
            )
            mreader.getXmlReader().setFeature(
                "http://xml.org/sax/features/external-parameter-entities",
                false
            )
        } catch (e: SAXException) {
        }

        val encoding: String? = getEncoding(xml!!.trim { it <= ' ' })

        // Input source carrying the encoding from the XML declaration
        val source: InputSource = InputSource(StringReader(xml))
        source.setEncoding(encoding)

        try {
            val reader: XMLReader = mreader.getXmlReader()

            var resolver: BaseUriResolver? = mreader.extra as BaseUriResolver?
            if (resolver == null) {
                val systemId: String? = source.getSystemId()
                var baseUri: String? = null
                // A system id of dir/sub/file.xml gives the base URI dir/sub/, while an id with no
                // slash after its first character leaves it null.
                if (systemId != null && systemId.isNotEmpty()) {
                    val end: Int = systemId.lastIndexOf('/')
                    if (end > 0) baseUri = systemId.substring(0, end + 1)
                }
                resolver = BaseUriResolver()
                resolver.baseUri = baseUri

                // Save resolver for future use.
                mreader.extra = resolver
            }
            reader.setEntityResolver(resolver)

            val handler: XmlContentHandler = SharedHelper.createDocumentFactory()
            reader.contentHandler = handler
            try {
                // Two property names are tried so the handler can receive lexical events on
                // readers that recognise only one of them.
                reader.setProperty("http://xml.org/sax/handlers/LexicalHandler", handler)
            } catch (e: SAXNotSupportedException) {
                // Ignore if the reader doesn't support Lexical handler
            } catch (e: SAXNotRecognizedException) {
                // Ignore if the reader doesn't support Lexical handler
            }
            try {
                reader.setProperty("http://xml.org/sax/properties/lexical-handler", handler)
            } catch (e: SAXNotSupportedException) {
                // Ignore if the reader doesn't support Lexical handler
            } catch (e: SAXNotRecognizedException) {
                // Ignore if the reader doesn't support Lexical handler
            }
            XmlFeatures.setFeature(reader, "http://xml.org/sax/features/string-interning", true)
            try {
                reader.setFeature("http://xml.org/sax/features/validation", false)
                reader.setErrorHandler(handler)
            } catch (ex: Exception) {
            }

            reader.parse(source)
            return handler.getRootNamesValueMap()!!
        } catch (e: Exception) {
            // Parse errors get the line number and system id in the message, and a missing system
            // id prints as an empty string.
            if (e is SAXParseException) {
                val spe: SAXParseException = e
                val documentId: String = spe.getSystemId() ?: ""
                val errMsg: String =
                    "Error on line " + spe.getLineNumber() + " of document " + documentId + " : " + spe.message
                throw SdkException(errMsg, e)
            }

            throw SdkException(e.message, e)
        }
    }

    /**
     * Reads the encoding from a leading XML declaration. For <?xml version="1.0"
     * encoding="UTF-8"?>, splitting on spaces, '=' and quotes yields <?xml, version, 1.0,
     * encoding, UTF-8, so UTF-8 is returned. Without a declaration or an encoding token, it
     * returns null.
     */
    private fun getEncoding(xmlStr: String): String? {
        if (xmlStr.startsWith("<?xml")) {
            val declaration = xmlStr.substring(0, xmlStr.indexOf("?>"))
            val tokenizer: StringTokenizer = StringTokenizer(declaration, " =\"'")
            while (tokenizer.hasMoreTokens()) {
                if ("encoding" == tokenizer.nextToken()) {
                    return if (tokenizer.hasMoreTokens()) tokenizer.nextToken() else null
                }
            }
        }
        return null
    }
    /**
     * Returns true when any character is non-ASCII or a letter, so "é1" gives true while "123" and
     * the empty string give false.
     */
    fun hasLetter(s: String): Boolean {
        for (ch in s) {
            if (ch.code >= 128 || Character.isLetter(ch)) {
                return true
            }
        }
        return false
    }
    /**
     * Marks the state finished after reset and returns it only when its size is positive,
     * otherwise the shared EMPTY instance.
     */
    fun RequestState.finishOrEmpty(): RequestState {
        reset()
        finished = true
        return if (size > 0) this else RequestState.EMPTY
    }
    fun newBuffer(): RequestState = RequestState(10)

    fun newDeferred(block: Function2<*, *, *>): Deferred<Any> = Deferred<Any>().apply {
        result = com.bumptech.glide.c_2.m(this, this, block)
    }
    /**
     * The returned list is immutable and holds exactly one element, which may be null.
     */
    fun wrapSingle(value: Any?): List<Any?> =
        Collections.singletonList(value)
    /**
     * Writes the value big-endian, high byte first, so 0x01020304 is written as 01, 02, 03, 04;
     * toByte keeps only the low 8 bits of each shift.
     */
    fun writeInt(value: Int, output: ByteSink) {
        output.write((value ushr 24).toByte())
        output.write((value ushr 16).toByte())
        output.write((value ushr 8).toByte())
        output.write(value.toByte())
    }
}
