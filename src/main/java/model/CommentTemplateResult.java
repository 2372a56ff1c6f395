package model;

import com.brivivia.android.common.entity.CommentTemplateInfo;

import java.util.List;

/**
 * Comment templates (command 10919), wrapped by CommentApi for the edit screens.
 */
public class CommentTemplateResult {
    private List<CommentTemplateInfo> templates;

    public CommentTemplateResult() {
    }

    public List<CommentTemplateInfo> getTemplates() {
        return templates;
    }

    public void setList(List<CommentTemplateInfo> templates) {
        this.templates = templates;
    }
}
