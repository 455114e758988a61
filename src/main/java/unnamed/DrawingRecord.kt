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
    var title = ""
    /**
     * 摘要
     */
    var description = ""
    /**
     * 路径
     */
    var photoPath = ""
    /**
     * 所属主题
     */
    var parentName = ""
}
