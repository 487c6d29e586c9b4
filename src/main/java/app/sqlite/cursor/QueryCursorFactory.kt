/*
 * Each time SQLite builds a cursor, the compiled query is wrapped and handed to the observer
 * first, and then a plain SQLiteCursor is returned.
 */
package app.sqlite.cursor

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import queries.QueryObserver
import wrappers.QueryWrapper

/**
 * Cursor factory that hands each compiled query to [observer] before creating the cursor.
 */
class QueryCursorFactory(val observer: QueryObserver): Function4<SQLiteDatabase?, SQLiteCursorDriver?, String?, SQLiteQuery?, SQLiteCursor> {
    override fun invoke(
        db: SQLiteDatabase?,
        masterQuery: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?
    ): SQLiteCursor {
        // A null query throws here before the observer is called.
        val wrapper = QueryWrapper(query!!)
        observer.onQuery(wrapper)

        return SQLiteCursor(masterQuery, editTable, query)
    }
}
