/*
 * A serializable bean for one category: its name, the asset path of its picture, an array of
 * default texts and its list of TemplateModel entries. Java serialization of it also needs every
 * template in that list to be serializable.
 */
package com.zendanex.jiwai.model;

import java.io.Serializable;
import java.util.List;

public class CategoryModel implements Serializable {

    private String categoryName;
    private String imagePath;
    private String[] defaultTexts;
    private List<TemplateModel> templateModelList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String[] getDefaultTexts() {
        return defaultTexts;
    }

    public void setDefaultTexts(String[] defaultTexts) {
        this.defaultTexts = defaultTexts;
    }

    public List<TemplateModel> getTemplateModelList() {
        return templateModelList;
    }

    public void setTemplateModelList(List<TemplateModel> templateModelList) {
        this.templateModelList = templateModelList;
    }
}
