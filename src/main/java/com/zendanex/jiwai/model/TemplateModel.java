/*
 * Serializable holder for one template. It carries a list of ViewModel entries, a type name, and
 * the asset-relative path of its preview image, which TemplateAdapter opens to draw the template's
 * row.
 */
package com.zendanex.jiwai.model;

import java.io.Serializable;
import java.util.List;

public class TemplateModel implements Serializable {

    private List<ViewModel> viewModelList;
    private String template_typeName;
    private String imagePath;

    public List<ViewModel> getViewModelList() {
        return viewModelList;
    }

    public void setViewModelList(List<ViewModel> viewModelList) {
        this.viewModelList = viewModelList;
    }

    public String getTemplate_typeName() {
        return template_typeName;
    }

    public void setTemplate_typeName(String template_typeName) {
        this.template_typeName = template_typeName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
