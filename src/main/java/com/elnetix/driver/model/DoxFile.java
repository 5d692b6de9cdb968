package com.elnetix.driver.model;

/**
 * A document picked for upload: the title the driver typed and the path of the file.
 */
public class DoxFile {
    String title;
    /**
     * Both fields are null until the setters fill them.
     */
    String file;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}
