package util.lines

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.io.EOFException
import java.io.File
import java.io.FileInputStream

/** Journal lines: CRLF is trimmed, a line longer than the buffer is joined, an unterminated tail is EOF. */
class LineReaderTest {
    @Test
    fun readsShortAndBufferSpanningLinesThenStopsAtTheUnterminatedTail() {
        val long = "x".repeat(9000)
        val file = File.createTempFile("journal", ".txt").apply { deleteOnExit(); writeText("first\r\n$long\r\nlast") }
        LineReader(FileInputStream(file), Charsets.DEFAULT_CHARSET).use { reader ->
            assertEquals("first", reader.readLine())
            assertEquals(long, reader.readLine())
            assertThrows(EOFException::class.java) { reader.readLine() }
        }
    }
}
