<%@ page contentType="text/xml; charset=UTF-8" trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<?xml version="1.0" encoding="UTF-8"?>
<people>
	<c:if test="${not empty errorMessage}"><errorMessage><c:out value="${errorMessage}"/></errorMessage></c:if>
	<c:forEach var="p" items="${people}">
	<person id="${p.id}" version="${p.version}"><firstName><c:out value="${p.firstName}"/></firstName><lastName><c:out value="${p.lastName}"/></lastName><age>${p.age}</age><buddy>${p.buddy.id}</buddy></person>
	</c:forEach>
</people>
