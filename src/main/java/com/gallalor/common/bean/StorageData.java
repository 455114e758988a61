package com.gallalor.common.bean;

/**
 * Storage size for the hardware report; serialised by Gson under this field name.
 */
public class StorageData {
    /**
     * Renaming this field also renames its JSON key.
     */
    private long memory_card_size;

    public long getMemory_card_size() {
        return memory_card_size;
    }

    public void setMemory_card_size(long memory_card_size) {
        this.memory_card_size = memory_card_size;
    }
}
