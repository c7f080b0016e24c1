/*
 * Parses a multipart servlet request with the FileUpload classes bundled in Tomcat and stores two
 * maps on it as request attributes: one of form field values and one of uploaded files. The
 * request is wrapped in a ServletRequestContext for the parser. Each part that is kept is added to
 * a per-thread list, and setting that thread-local to null deletes the stored content of every
 * listed part. Files over maxFileSize become MaxSizeExceededFileItem entries and are deleted
 * immediately. A request is parsed only once.
 */
package org.gardevan.soenea.service.fileupload.impl.tomcat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.tomcat.util.http.fileupload.FileItem;
import org.apache.tomcat.util.http.fileupload.FileUpload;
import org.apache.tomcat.util.http.fileupload.FileUploadException;
import org.apache.tomcat.util.http.fileupload.disk.DiskFileItemFactory;
import org.apache.tomcat.util.http.fileupload.servlet.ServletRequestContext;
import org.gardevan.soenea.application.servlet.dispatcher.MultipartHttpServletHelper;
import org.gardevan.soenea.service.fileupload.MaxSizeExceededFileItem;
import org.gardevan.soenea.service.threadLocal.ThreadLocalTracker;

public class MultipartPreparer implements org.gardevan.soenea.service.fileupload.MultipartPreparer {

    private int maxMemoryStorageThreshold;
    private long maxFileSize;
    private long maxRequestSize;

    @Override
    public int getMaxMemoryStorageThreshold() {
        return maxMemoryStorageThreshold;
    }

    @Override
    public void setMaxMemoryStorageThreshold(int maxMemoryStorageThreshold) {
        this.maxMemoryStorageThreshold = maxMemoryStorageThreshold;
    }

    @Override
    public long getMaxFileSize() {
        return maxFileSize;
    }

    @Override
    public void setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
    }

    @Override
    public long getMaxRequestSize() {
        return maxRequestSize;
    }

    @Override
    public void setMaxRequestSize(long maxRequestSize) {
        this.maxRequestSize = maxRequestSize;
    }

    /**
     * Each thread that calls get() receives its own ArrayList from initialValue, even though one
     * preparer instance is shared.
     */
    private ThreadLocal<List<FileItem>> requestFileItems = new ThreadLocal<List<FileItem>>(){
        @Override
        protected List<FileItem> initialValue() {
            return new ArrayList<FileItem>();
        }

        @Override
        public void set(List<FileItem> value) {
            //setting to null means clean the list and remove request references
            if(value == null){
                // Null is a cleanup signal: each part's storage is deleted and the list is cleared
                // in place rather than replaced.
                List<FileItem> l = super.get();
                if(l != null){
                    for(FileItem item: l){
                        item.delete();
                    }
                    l.clear();  //avoid reset to initial
                }
            }else{
                super.set(value);
            }
        }
    };

    private File repo;

    public MultipartPreparer(File repo, int maxMemoryStorageThreshold, long maxFileSize, long maxRequestSize) {
        this.maxMemoryStorageThreshold = maxMemoryStorageThreshold;
        this.maxFileSize = maxFileSize;
        this.maxRequestSize = maxRequestSize;
        this.repo = repo;
        // This class never sets the thread-local to null itself, so deleting the kept parts
        // depends on other code.
        ThreadLocalTracker.registerThreadLocal(requestFileItems);
    }

    @Override
    public void prepareRequest(HttpServletRequest req) throws FileUploadException {
        //already prepared?
        if(req.getAttribute(MultipartHttpServletHelper.FORM_ITEM_STRING) != null)
            return;

        // Create a factory for disk-based file items
        DiskFileItemFactory factory = new DiskFileItemFactory();
        //set repository
        factory.setRepository(repo);
        // Parts above this byte count are spooled to temporary files under repo, and smaller ones
        // are held in memory.
        factory.setSizeThreshold(maxMemoryStorageThreshold);

        // Create a new file upload handler
        FileUpload upload = new FileUpload(factory);
        //set max size allowed for this request
        upload.setSizeMax(maxRequestSize);

        // Parse the request
        List<FileItem> items = upload.parseRequest(new ServletRequestContext(req));
        // Hashtable throws NullPointerException on a null key. A file field sent twice keeps only
        // the last part here, though both stay in the cleanup list.
        Map<String, org.gardevan.soenea.service.fileupload.FileItem> fileItems = new Hashtable<String, org.gardevan.soenea.service.fileupload.FileItem>();
        Map<String, Object> formItems = new Hashtable<String, Object>();

        for(FileItem item: items){
            if(item.isFormField()){
                //it's a form field, type string
                if(formItems.containsKey(item.getFieldName())){
                    Object values = formItems.get(item.getFieldName());
                    // The second value for a name converts the String into a list: b=x, b=y gives
                    // "x", then ["x","y"].
                    if(!(values instanceof Collection)){
                        String tmp = (String) values;
                        values = new ArrayList<String>();
                        formItems.put(item.getFieldName(), values);
                        ((Collection)values).add(tmp);
                    }
                    ((Collection)values).add(item.getString());
                }else{
                    // A single occurrence is stored as a String, not a one-element list.
                    formItems.put(item.getFieldName(), item.getString());
                }

                //registering item for cleanup at the end of the thread
                requestFileItems.get().add(item);
            }else{
                //it's a file
                //check maximum file size
                if(item.getSize() > maxFileSize){
                    // The comparison is strictly greater: with maxFileSize 500, a 500-byte file is
                    // accepted and a 501-byte file becomes a placeholder holding only its
                    // metadata.
                    fileItems.put(item.getFieldName(), new MaxSizeExceededFileItem(item.getFieldName(), item.getContentType(), item.getName(), item.getSize()));
                    // Its content is removed now, since it never enters the cleanup list.
                    item.delete();
                }else{
                    //register it for clean up
                    requestFileItems.get().add(item);
                    //add it to the list of items to be returned
                    fileItems.put(item.getFieldName(), new TomcatFileItem(item));
                }
            }
        }

        // The form map is the marker that the check at the top reads, so it must be set for a
        // repeat call to skip parsing.
        req.setAttribute(MultipartHttpServletHelper.FORM_ITEM_STRING, formItems);
        req.setAttribute(MultipartHttpServletHelper.FILE_ITEM_STRING, fileItems);
    }

}
