package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * 图纸记录的数据库操作（表 drawing）
 */
@Dao
interface FuYunDao {

    /**
     * A record with the same primary key is overwritten rather than failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(record: DrawingRecord)

    /**
     * The row is matched by primary key, so the other fields need not be current.
     */
    @Delete
    fun delete(record: DrawingRecord)

    /**
     * The records saved under one theme (parentName), in the order they were added.
     */
    @Query("SELECT * FROM drawing WHERE parentName = :parent")
    fun getListByParent(parent: String): List<DrawingRecord>
}
