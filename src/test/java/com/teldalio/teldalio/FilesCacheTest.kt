/*
 * Checks FilesCache.fetchFile with file: URIs from the temporary directory. A first fetch copies
 * the source into cacheDir under the given name, and a second fetch is answered from that copy
 * even after the source is deleted. A URI that points at no file gives null and leaves nothing in
 * the cache.
 */
package com.teldalio.teldalio

import app.account.FilesCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A chat document is downloaded once into the files cache under its name; a failed download leaves nothing. */
@RunWith(RobolectricTestRunner::class)
class FilesCacheTest {
    private val cache = FilesCache(RuntimeEnvironment.getApplication())

    @Test
    fun documentIsDownloadedOnceUnderItsName() {
        val source = File.createTempFile("doc", ".pdf").apply { writeText("pdf body") }
        val file = cache.fetchFile(source.toURI().toString(), "a.pdf")!!
        assertEquals(File(cache.cacheDir, "a.pdf"), file)
        assertEquals("pdf body", file.readText())

        // With the source gone, the second fetch can only come from the cached copy.
        source.delete()
        assertEquals("pdf body", cache.fetchFile(source.toURI().toString(), "a.pdf")!!.readText())
    }

    @Test
    fun failedDownloadGivesNull() {
        // The nanoTime suffix gives a name that doesn't exist yet, so the download fails.
        val missing = File(System.getProperty("java.io.tmpdir"), "missing-${System.nanoTime()}.pdf")
        assertNull(cache.fetchFile(missing.toURI().toString(), "b.pdf"))
        assertFalse(File(cache.cacheDir, "b.pdf").exists())
    }
}
