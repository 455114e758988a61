package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 图纸保存记录
 */
@Entity(tableName = "drawing")
class DrawingRecord {
    /**
     * id
     */
    @PrimaryKey(autoGenerate = true) var drawingId = 0
    /**
     * 名称
     */
    var name = ""
    /**
     * 摘要
     */
    var description = ""
    /**
     * 路径
     */
    var path = ""
}
