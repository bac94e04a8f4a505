/*
 * Turns the category configuration JSON into model objects. The top level is an array of
 * categories; each has a name, an image path, default texts and a template list, and each template
 * has an image path and a list of views. Required keys are read with get calls that throw
 * JSONException, and optional view keys are read only when present. Errors inside a category
 * propagate to parseCategoryData, which drops that category and continues with the next.
 */
package com.zendanex.jiwai.util;

import com.zendanex.jiwai.model.CategoryModel;
import com.zendanex.jiwai.model.TemplateModel;
import com.zendanex.jiwai.model.ViewModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * 解析主类型数据
     * 
     * @param json
     * @return
     */
    public static List<CategoryModel> parseCategoryData(String json) {
        List<CategoryModel> categoryModels = new ArrayList<CategoryModel>();
        JSONArray jsonArray = null;
        try {
            // Input that is not a JSON array gives an empty list rather than null.
            jsonArray = new JSONArray(json);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return categoryModels;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            CategoryModel categoryModel = new CategoryModel();
            JSONObject jsonObject;
            try {
                jsonObject = jsonArray.getJSONObject(i);

                categoryModel.setCategoryName(jsonObject.getString("categoryname"));
                categoryModel.setImagePath(jsonObject.getString("imagepath"));
                categoryModel.setDefaultTexts(parseDefaultTextData(jsonObject));
                List<TemplateModel> templateModels = parseTemplateData(jsonObject);
                categoryModel.setTemplateModelList(templateModels);
                // Added only after every field has parsed, so a category with any bad template,
                // bad view or missing key is left out entirely rather than half filled.
                categoryModels.add(categoryModel);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return categoryModels;
    }

    /**
     * 解析模板数据
     * 
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    private static List<TemplateModel> parseTemplateData(JSONObject jsonObject) throws JSONException {
        // A missing templatelist throws, which drops the whole category; an empty array gives an
        // empty list.
        JSONArray jsonArray = jsonObject.getJSONArray("templatelist");
        List<TemplateModel> templateModels = new ArrayList<TemplateModel>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject templatJsonObject = jsonArray.getJSONObject(i);
            TemplateModel templateModel = new TemplateModel();

            templateModel.setImagePath(templatJsonObject.getString("imagepath"));
            templateModel.setViewModelList(parseViewData(templatJsonObject));
            templateModels.add(templateModel);
        }
        return templateModels;
    }

    /**
     * 解析默认文字数据
     * 
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    private static String[] parseDefaultTextData(JSONObject jsonObject) throws JSONException {
        JSONArray jsonArray = jsonObject.getJSONArray("defaulttextlist");
        int count = jsonArray.length();
        String[] text = new String[count];
        for (int i = 0; i < count; i++) {
            // getString coerces non-string elements to their text, so a number 5 becomes "5".
            text[i] = jsonArray.getString(i);
        }
        return text;
    }

    /**
     * 解析View
     * 
     * @param jsonObject
     * @return
     * @throws JSONException
     */
    private static List<ViewModel> parseViewData(JSONObject jsonObject) throws JSONException {
        List<ViewModel> viewModels = new ArrayList<ViewModel>();
        JSONArray viewJsonArray = jsonObject.getJSONArray("view");
        for (int i = 0; i < viewJsonArray.length(); i++) {
            ViewModel viewModel = new ViewModel();
            JSONObject viewObject = viewJsonArray.getJSONObject(i);
            viewModel.setViewType(viewObject.getString("viewtype"));
            // These four numbers are fractions of the output canvas. BitmapUtil.creatForwardImage
            // multiplies them by 440 wide and 570 high, so margin_x 0.25 means 110 pixels.
            viewModel.setMargin_widthScale((float) viewObject.getDouble("margin_x"));
            viewModel.setMargin_heightScale((float) viewObject.getDouble("margin_y"));
            viewModel.setWidthScale((float) viewObject.getDouble("width"));
            viewModel.setHeightScale((float) viewObject.getDouble("height"));

            // Optional keys are copied only when present; absent ones leave the ViewModel's own
            // defaults in place.
            if (viewObject.has("imagepath")) {
                viewModel.setImagePath(viewObject.getString("imagepath"));
            }

            if (viewObject.has("defaulttext")) {
                viewModel.setDefaultText(viewObject.getString("defaulttext"));
            }

            if (viewObject.has("textcolor")) {
                viewModel.setTextcolor(viewObject.getString("textcolor"));
            }

            // scale_x and scale_y are read as integers, unlike the float fractions above.
            if (viewObject.has("scale_x")) {
                viewModel.setScale_x(viewObject.getInt("scale_x"));
            }

            if (viewObject.has("scale_y")) {
                viewModel.setScale_y(viewObject.getInt("scale_y"));
            }

            if (viewObject.has("gravity")) {
                viewModel.setGravity(viewObject.getString("gravity"));
            }

            viewModels.add(viewModel);
        }

        return viewModels;
    }
}
